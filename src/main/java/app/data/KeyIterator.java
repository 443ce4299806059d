package app.data;

import pool.Key;

/**
 * Walks the keys of a group.
 */
public interface KeyIterator {
    boolean hasMoreKeys();

    Key nextKey();

    void advance();
}
