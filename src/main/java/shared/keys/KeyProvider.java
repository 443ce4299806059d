/*
 * Holds two keys that are fixed at construction and returned unchanged by the two getters for the
 * provider's whole life.
 */
package shared.keys;

/**
 * Hands out a pair of keys.
 */
public class KeyProvider {
    private final Object firstKey;
    private final Object secondKey;

    public KeyProvider(Object firstKey, Object secondKey) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    public Object firstKey() {
        return firstKey;
    }

    public Object secondKey() {
        return secondKey;
    }
}
