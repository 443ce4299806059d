package sort;

/**
 * The context a sort node is made in.
 */
interface Context {
}
