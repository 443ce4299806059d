package sort;

/**
 * An item with the key it is looked up by.
 */
class Item {
    /**
     * Null until assigned; the key this item is looked up by.
     */
    Object key;
}
