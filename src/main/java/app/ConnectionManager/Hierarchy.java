package app.ConnectionManager;

import java.util.HashMap;
import java.util.Map;

import graph.base.Node;

/**
 * The tree of items the nodes of a graph stand in.
 */
public class Hierarchy {
    private final Map<Node, TreeItem> items = new HashMap<>();

    public TreeItem itemOf(Node node) {
        // Returns null for a node that has no item.
        return items.get(node);
    }

    /**
     * The new item is not added to its parent's children. A second item for the same node replaces
     * the first in the map.
     */
    public TreeItem createItem(TreeItem parent, Node node) {
        TreeItem item = new TreeItem(parent, node);
        items.put(node, item);
        return item;
    }
}
