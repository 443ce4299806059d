package app.sort;

/**
 * An item a sorter hands out by index.
 */
public interface SortItem {
}
