package app.sort;

/**
 * The left bound of a node sort.
 */
public interface LeftNode {
}
