package app.io;

import pool.Group;
import pool.Key;
import pool.Value;

/**
 * Takes key and value pairs, committed a group at a time and then as a whole.
 */
public interface Cursor {
    void prepare();

    void put(Key key, Value value);

    void commit(Group group);

    void commit();
}
