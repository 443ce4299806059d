/*
 * Wraps a HashMap; get returns null both for a missing key and for a key stored with null.
 */
package base.data;

import java.util.HashMap;
import java.util.Map;

/**
 * A table of values by key.
 */
public class Table {
    private final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public void put(Object key, Object value) {
        values.put(key, value);
    }
}
