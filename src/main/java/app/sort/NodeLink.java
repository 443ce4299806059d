package app.sort;

/**
 * A link between two nodes of a tree.
 */
public interface NodeLink {
}
