package app.sort;

import app.model.Item;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The primary and secondary extent of an item, as its bounds or as its fallback bounds. Metrics
 * serve their item from the time they are made.
 */
class Metrics {
    private static final Map<Item, Metrics> bounds = new WeakHashMap<>();
    private static final Map<Item, Metrics> fallbackBounds = new WeakHashMap<>();

    final double primary;
    final double secondary;

    /**
     * Registers itself, replacing any earlier Metrics of the same kind for the item; weak keys
     * drop the entry once the item is otherwise unreachable.
     */
    Metrics(Item item, boolean fallback, double primary, double secondary) {
        this.primary = primary;
        this.secondary = secondary;
        (fallback ? fallbackBounds : bounds).put(item, this);
    }

    /**
     * Null when no bounds were made for the item.
     */
    static Metrics boundsOf(Item item) {
        return bounds.get(item);
    }

    static Metrics fallbackBoundsOf(Item item) {
        return fallbackBounds.get(item);
    }

    // A cell along the primary axis takes at least the primary extent.
    double extentOf(model.Cell cell) {
        // E.g. primary 10 and a cell extent of 4 give 10; a cell extent of 12 gives 12.
        return Math.max(primary, cell.extent());
    }
}
