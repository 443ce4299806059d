/*
 * Collects items in insertion order with an opaque scorer; cursor() walks the live list, so items
 * added while walking are still reached.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A cell of items, with the scorer that rates it.
 */
public class Cell {
    private final List<Item> items = new ArrayList<>();
    private final Object scorer;

    public Cell(Object scorer) {
        this.scorer = scorer;
    }

    public void add(Item item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    public CellCursor cursor() {
        return new CellCursor(items);
    }

    public Object getScorer() {
        return scorer;
    }
}
