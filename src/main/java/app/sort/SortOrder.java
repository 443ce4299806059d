package app.sort;

/**
 * The order a buffered sort applies.
 */
interface SortOrder {
}
