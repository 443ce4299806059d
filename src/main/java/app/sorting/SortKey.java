package app.sorting;

/**
 * Gives the key an entry is sorted by.
 */
public interface SortKey {
    /**
     * A raw Comparable, so comparing keys of different types may throw ClassCastException.
     */
    Comparable keyOf(Object entry);
}
