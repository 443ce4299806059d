package app.binding;

/**
 * An item that belongs to one deduper under each other deduper.
 */
interface Item {
    /**
     * The deduper this item belongs to under the given one.
     */
    Deduper lookup(Deduper deduper);
}
