package app.data;

import pool.Key;

/**
 * Maps a key to the key it stands under.
 */
public interface Index {
    Object get(Key key);
}
