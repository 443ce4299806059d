package app.model;

import java.util.List;

/**
 * Walks the items of a cell: nextItem gives the one it stands on, advance moves on.
 */
public class CellCursor {
    private final List<Item> items;
    private int position;

    /**
     * Cursors are made through Cell.cursor.
     */
    CellCursor(List<Item> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return position < items.size();
    }

    public Item nextItem() {
        // This does not move the cursor; only advance does, and reading past the end throws.
        return items.get(position);
    }

    public void advance() {
        position++;
    }
}
