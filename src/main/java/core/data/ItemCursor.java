package core.data;

import java.util.List;

/**
 * Walks a list of items: next gives the next item and moves past it.
 */
public class ItemCursor {
    private final List<?> items;
    private int index;

    public ItemCursor(List<?> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return index < items.size();
    }

    public Object next() {
        // Reads the live list, so items added later are still reached; past the end the list
        // throws.
        return items.get(index++);
    }
}
