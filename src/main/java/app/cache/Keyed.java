package app.cache;

/**
 * The columns a keyed table has.
 */
public interface Keyed {
    /**
     * Strings, so Table finds a column by any equal key.
     */
    Object KEY_COLUMN = "key";
    Object VALUE_COLUMN = "value";
}
