package lib.collect;

/**
 * A map from objects to objects.
 */
public interface ObjectMap {
    /**
     * Puts the value under the key; Maps.wrap returns the previous value.
     */
    Object put(Object key, Object value);
}
