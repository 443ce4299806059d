package app.sort;

/**
 * The keys a buffered sort orders.
 */
interface KeyArray {
}
