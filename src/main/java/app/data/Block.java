package app.data;

import pool.GroupIterator;

/**
 * A block of data, made of groups of keys.
 */
public interface Block {
    GroupIterator groups();
}
