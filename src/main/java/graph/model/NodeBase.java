package graph.model;

/**
 * A node that a tree is built from; the root is one.
 */
public interface NodeBase {
}
