package app.sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graph.base.DataProvider;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import keys.GraphKeys;

/**
 * The group nodes of a graph and their children, read from its GROUP, NODE_ID and PARENT_NODE_ID
 * providers: a node is a child of the node whose id its parent id names.
 */
class GroupHierarchy {
    private final DataProvider groups;
    private final DataProvider ids;
    private final Map<Object, List<Node>> children = new HashMap<>();

    GroupHierarchy(Graph graph) {
        groups = graph.getDataProvider(GraphKeys.GROUP);
        ids = graph.getDataProvider(GraphKeys.NODE_ID);
        DataProvider parentIds = graph.getDataProvider(GraphKeys.PARENT_NODE_ID);
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            Object parentId = parentIds.get(cursor.node());
            if (parentId != null) {
                // Keyed by the parent's id, so children are found through ids, not through nodes.
                children.computeIfAbsent(parentId, id -> new ArrayList<>()).add(cursor.node());
            }
        }
    }

    boolean isGroup(Node node) {
        return groups.getBool(node);
    }

    List<Node> getChildren(Node node) {
        List<Node> list = children.get(ids.get(node));
        // A fresh empty list when no node names this node's id as its parent.
        return list == null ? new ArrayList<>() : list;
    }

    void dispose() {
        // Afterwards every node reports no children; the providers are still held.
        children.clear();
    }
}
