package sort;

/**
 * Stands in a sort node for a value that is not known yet.
 */
interface Placeholder {
}
