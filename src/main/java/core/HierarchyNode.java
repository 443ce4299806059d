package core;

/**
 * A node of a hierarchy: a leaf, or a group that holds other nodes.
 */
public class HierarchyNode {
    HierarchyNode parent;

    // The group that holds this node, or null for the root.
    public HierarchyNode getParent() {
        return parent;
    }

    public boolean isLeaf() {
        // Plain nodes are leaves; a subclass may answer otherwise.
        return true;
    }
}
