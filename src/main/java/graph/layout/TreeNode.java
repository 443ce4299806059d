package graph.layout;

/**
 * A node of the spanning tree, with the chain of links to its children.
 */
class TreeNode {
    /**
     * Head of the chain of child links, or null for a leaf.
     */
    TreeLink links;
}
