package app.ConnectionManager;

import java.util.ArrayList;
import java.util.List;

import graph.base.Node;
import tree.TreeNode;

/**
 * An item of a node hierarchy: the node it stands for, its parent item and its children.
 */
public class TreeItem implements TreeNode {
    private final TreeItem parent;
    private final Node node;
    private final List<TreeItem> children = new ArrayList<>();

    /**
     * Does not add this item to the parent's children; addChild has to be called on its own.
     */
    public TreeItem(TreeItem parent, Node node) {
        this.parent = parent;
        this.node = node;
    }

    /**
     * Returned as Object to match TreeNode. It is null for an item created without a parent.
     */
    public Object getParent() {
        return parent;
    }

    public void addChild(TreeItem child) {
        children.add(child);
    }
}
