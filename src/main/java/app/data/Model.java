/*
 * Maps keys to double values and wraps keys in entries. Both Key and Entry rely on object
 * identity, because neither overrides equals.
 */
package app.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Values by key, and the entries that stand for keys.
 */
public class Model {
    private final Map<Key, Double> values = new HashMap<>();

    public double getDouble(Key key) {
        Double value = values.get(key);
        // A key that was never set reads as 0.0, just like a key that was set to 0.0.
        return value == null ? 0.0 : value;
    }

    public void setDouble(Key key, double value) {
        values.put(key, value);
    }

    public static class Key {
    }

    public static class Entry {
        private final Key key;

        public Entry(Key key) {
            this.key = key;
        }

        public Key getKey() {
            return key;
        }
    }
}
