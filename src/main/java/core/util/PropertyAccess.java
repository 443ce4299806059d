package core.util;

/**
 * Sets a value for a key, in each of the kinds a value can have.
 */
public interface PropertyAccess {
    /**
     * Java picks the overload by the static type of the value passed.
     */
    void set(Object key, Object value);

    void set(Object key, boolean value);

    void set(Object key, double value);

    void set(Object key, int value);
}
