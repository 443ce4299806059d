package core.data;

/**
 * Gives a truth value for a key.
 */
public interface KeyedValues {
    /**
     * Returns a primitive, so an absent key must still get true or false.
     */
    boolean getBool(Object key);
}
