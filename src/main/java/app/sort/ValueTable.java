package app.sort;

/**
 * The values a table comparator orders by.
 */
interface ValueTable {
}
