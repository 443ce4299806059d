package app.sort;

/**
 * What the records of SortKeys belong to.
 */
public interface SortOwner {
}
