package app.ConnectionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the item registered for an entry.
 */
public class Resolver {
    private final Map<Object, Item> items = new HashMap<>();

    public void put(Object entry, Item item) {
        items.put(entry, item);
    }

    /**
     * Returns null for an entry never put. A later put for the same entry replaces the earlier
     * item.
     */
    public Item resolve(Object entry) {
        return items.get(entry);
    }
}
