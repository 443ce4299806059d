package app.sort;

/**
 * The range of records a list sorter works on.
 */
interface SortRange {
}
