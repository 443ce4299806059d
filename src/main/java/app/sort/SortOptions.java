package app.sort;

/**
 * The options of a sort of node lists.
 */
public interface SortOptions {
}
