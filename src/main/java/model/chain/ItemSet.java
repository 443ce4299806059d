package model.chain;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of items in the order they were added.
 */
public class ItemSet {
    private final List<Item> items = new ArrayList<>();

    public void add(Object payload) {
        items.add(new Item(payload));
    }

    public ItemCursor cursor() {
        // Each cursor starts at the first item; adding while a cursor walks makes its next call
        // throw.
        return new ItemCursor(items.iterator());
    }
}
