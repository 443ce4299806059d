package tree;

/**
 * A node of a tree that knows its parent; a root has none.
 */
public interface TreeNode {
    /**
     * Null for a root; TreeUtil climbs these links until null.
     */
    Object getParent();
}
