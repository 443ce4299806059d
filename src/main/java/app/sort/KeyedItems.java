package app.sort;

/**
 * Items that carry their own float key.
 */
interface KeyedItems {
    /**
     * Nested, so inside KeyedItems the name Item means this interface, not app.sort.Item.
     */
    interface Item {
        float getKey();
    }
}
