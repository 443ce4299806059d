package app.sort;

/**
 * Sorts the float values of a sort node.
 */
public interface FloatSorter {
}
