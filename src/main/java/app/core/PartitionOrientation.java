package app.core;

import data.collection.Cursor;
import data.collection.Item;
import data.collection.ItemList;
import data.collection.ItemRegistry;

/**
 * Holds the entries of a partition; here each item is kept as the value of an entry. Each new
 * value it hands out is a fresh store entry.
 */
public class PartitionOrientation {
    protected ItemList entries = new ItemList();

    public Object newValue() {
        return new StoreEntry();
    }

    public void clearItems() {
        entries.clear();
    }

    public void addItem(Item item) {
        // Each call adds a new entry, so an item added twice is held twice.
        entries.add(new Entry(item));
    }

    public void removeItem(Item item) {
        for (Cursor cursor = entries.cursor(); cursor.hasNext(); cursor.advance()) {
            // Matched by identity; only the first matching entry goes, and an absent item changes
            // nothing.
            if (((Entry) cursor.current()).getValue() == item) {
                entries.remove(cursor.current());
                // Returns at once, so the cursor is not moved on after its list has changed.
                return;
            }
        }
    }

    public void removeAllItems(ItemRegistry others) {
        for (Cursor cursor = entries.cursor(); cursor.hasNext(); cursor.advance()) {
            // The entries are kept here; only the registry forgets their items.
            others.unregisterItem((Item) ((Entry) cursor.current()).getValue());
        }
    }

    public void addAllItems(ItemRegistry others) {
        for (Cursor cursor = entries.cursor(); cursor.hasNext(); cursor.advance()) {
            others.registerItem((Item) ((Entry) cursor.current()).getValue());
        }
    }
}
