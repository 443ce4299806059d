package graph.base;

import java.util.HashMap;
import java.util.Map;

import graph.util.DataProviderAdapter;

/**
 * A node or edge map backed by a hash map; a key without a value reads as null, 0 or false.
 */
public class ElementMap extends DataProviderAdapter implements NodeMap, EdgeMap, ValueProvider {
    /**
     * Node and Edge do not override equals, so keys are told apart by identity. Values stay after
     * an element is removed, until clear.
     */
    private final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }

    /**
     * The number is boxed, so get returns an Integer.
     */
    public void setInt(Object key, int value) {
        values.put(key, value);
    }

    public void setDouble(Object key, double value) {
        values.put(key, value);
    }

    public void setBool(Object key, boolean value) {
        values.put(key, value);
    }

    public void clear() {
        values.clear();
    }
}
