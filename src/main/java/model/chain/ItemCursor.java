package model.chain;

import java.util.Iterator;

/**
 * Walks the items of a set once.
 */
public class ItemCursor {
    private final Iterator<Item> items;

    ItemCursor(Iterator<Item> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return items.hasNext();
    }

    /**
     * Past the end this throws NoSuchElementException, as the iterator does; check hasNext first.
     */
    public Item next() {
        return items.next();
    }
}
