package sort;

import java.util.HashMap;
import java.util.Map;

/**
 * The keys of the items, by item.
 */
class KeyTable {
    private final Map<Object, Object> keys = new HashMap<>();

    void put(Object item, Object key) {
        keys.put(item, key);
    }

    Object get(Object item) {
        // Null both for an unknown item and for an item stored with null.
        return keys.get(item);
    }
}
