package app.core;

/**
 * Stores values under keys.
 */
public interface Store {
    void write(Key key, Object value);

    /**
     * Key has no equals of its own, so keys match by identity in a hash-based store.
     */
    Object read(Key key);
}
