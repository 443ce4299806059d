package core;

public class HierarchyTraversal {
    // Visits every node of the store's hierarchy, each group before the nodes it holds.
    public static void visit(NodeVisitor visitor, NodeDataStore store) {
        // Starts at the store's root, which is its hierarchy's root.
        visit(visitor, store.getRoot());
    }

    private static void visit(NodeVisitor visitor, HierarchyNode node) {
        visitor.visit(node);
        if (node instanceof GroupNode) {
            // Depth first: a group's whole subtree is visited before its next sibling.
            for (HierarchyNode child : ((GroupNode) node).children) {
                visit(visitor, child);
            }
        }
    }
}
