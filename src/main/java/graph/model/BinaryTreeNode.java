package graph.model;

/**
 * A child node of a binary tree.
 */
public class BinaryTreeNode extends core.tree.Node {
}
