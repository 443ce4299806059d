/*
 * Keeps registered items and entry values in two lists, in order, duplicates included;
 * unregistering drops the first equal one.
 */
package data.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * The items and entry values registered with it.
 */
public class ItemRegistry {
    private final List<Item> items = new ArrayList<>();
    private final List<Object> entries = new ArrayList<>();

    public void registerItem(Item item) {
        items.add(item);
    }

    public void unregisterItem(Item item) {
        items.remove(item);
    }

    public void registerEntry(Object value) {
        entries.add(value);
    }

    public void unregisterEntry(Object value) {
        entries.remove(value);
    }

    /**
     * Returns the live list, so changes made through it change the registry.
     */
    public List<Item> getItems() {
        return items;
    }

    public List<Object> getEntries() {
        return entries;
    }
}
