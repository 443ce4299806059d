package core;

import java.util.HashMap;
import java.util.Map;

import graph.base.Node;

/**
 * Puts the nodes of a graph into nested groups under one root group.
 */
public class Hierarchy {
    /**
     * The root group stands for no graph node.
     */
    private final GroupNode root = new GroupNode(null);
    private final Map<Node, RepresentedNode> representatives = new HashMap<>();

    public GroupNode getRoot() {
        return root;
    }

    // Puts the node into the group as a leaf; a null group is the root.
    public RepresentedNode addNode(Node node, GroupNode group) {
        return add(new RepresentedNode(node), group);
    }

    // Puts the node into the group as a group of its own; a null group is the root.
    public GroupNode addGroup(Node node, GroupNode group) {
        return add(new GroupNode(node), group);
    }

    private <T extends RepresentedNode> T add(T child, GroupNode group) {
        // A null group puts the child straight under the root.
        child.parent = group == null ? root : group;
        ((GroupNode) child.parent).children.add(child);
        // Adding a graph node again maps it to the newest representative; the earlier one stays in
        // its group.
        representatives.put(child.getNode(), child);
        return child;
    }

    public RepresentedNode getRepresentative(Node node) {
        return representatives.get(node);
    }

    public NodeDataStore createDataStore() {
        return new NodeDataStore(this);
    }

    public void disposeDataStore(NodeDataStore store) {
        // Only empties the store's data; a later getData makes data anew through the owner.
        store.clear();
    }
}
