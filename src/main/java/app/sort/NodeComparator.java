package app.sort;

/**
 * Orders the nodes of a node sort.
 */
public interface NodeComparator {
}
