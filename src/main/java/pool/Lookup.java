/*
 * Collects cells per key in insertion order, keeping duplicates; clear drops every key at once.
 */
package pool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The grid cells each key was put in.
 */
public class Lookup {
    private final Map<Object, List<Object>> cells = new HashMap<>();

    public void add(Object key, Object cell) {
        cells.computeIfAbsent(key, k -> new ArrayList<>()).add(cell);
    }

    public List<Object> get(Object key) {
        // An unknown key gets an immutable empty list, so adding to the result throws.
        return cells.getOrDefault(key, List.of());
    }

    public void clear() {
        cells.clear();
    }
}
