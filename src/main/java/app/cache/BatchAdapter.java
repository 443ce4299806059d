package app.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapts batches for a list sorter: what a batch registered, by key.
 */
public class BatchAdapter {
    private final Map<Object, Object> entries = new HashMap<>();

    public void register(Object key, Object value) {
        // A key registered again replaces its value; find gives null if unregistered.
        entries.put(key, value);
    }

    public Object find(Object key) {
        return entries.get(key);
    }
}
