package sort;

/**
 * An entry of a sort node.
 */
interface Entry {
}
