/*
 * Declares a contract for keeping Object values under Key entries, with putting, appending,
 * lookup, removal, sizing, clearing and a closed-state query.
 */
package app.chain;

import core.key.Key;

public interface ObjectSink {

    void put(Key key, Object value);
    void append(Key key, Object value);

    Key key();

    Key create();

    void clear();
    boolean remove(Key key);
    Object lookup(Key key);
    boolean isClosed();

    int size();
}
