package common.access;

/**
 * Stores an int value for a key.
 */
public interface Setter {
    /**
     * Stores one int per key; the value type is fixed to int.
     */
    void set(Object key, int value);
}
