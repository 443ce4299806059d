package sort.comparators;

/**
 * The context a comparator sorts in.
 */
interface SortContext {
}
