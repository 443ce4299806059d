package graph.layout;

/**
 * A link to a child of a tree node, by the child's index, chained to the next child.
 */
class TreeLink {
    /**
     * The child's index, not a reference; next is null on the last link.
     */
    int target;
    TreeLink next;
}
