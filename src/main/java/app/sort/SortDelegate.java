package app.sort;

/**
 * What a table comparator hands its work on to.
 */
interface SortDelegate {
}
