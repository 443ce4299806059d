package app.cell;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of the cells of a graph, by cell.
 */
public class DataLookup {
    private final Map<Object, Object> values = new HashMap<>();

    public Object get(Object key) {
        // null for a key never put; putting again replaces the value.
        return values.get(key);
    }

    public void put(Object key, Object value) {
        values.put(key, value);
    }
}
