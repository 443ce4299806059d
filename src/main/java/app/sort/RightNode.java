package app.sort;

/**
 * The right bound of a node sort.
 */
public interface RightNode {
}
