/*
 * Declares a contract for keeping int values under Key entries, with per-key adding, size queries,
 * copying, clearing and closing.
 */
package app.chain;

import core.key.Key;

public interface Deduper {

    boolean isEmpty();

    boolean contains(Key key);

    void put(Key key, int value);
    public Key copy();

    Key getValue();

    void add(Key key, int offset);

    void clear();

    int size(Key key);

    void close();

}
