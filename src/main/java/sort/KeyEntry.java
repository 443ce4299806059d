package sort;

/**
 * An entry of a key table.
 */
interface KeyEntry {

    /**
     * The key that a key table gives for an item.
     */
    interface Key {
    }
}
