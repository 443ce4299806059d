package sort;

/**
 * An item to sort, numbered by its position.
 */
interface SortItem {
    /**
     * The number that tells this item's position among the sorted items.
     */
    int index();
}
