package grouping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import graph.base.DataProvider;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;
import keys.GraphKeys;

/**
 * The group tree of a graph as it stands when this is made, read from the graph's GROUP, NODE_ID
 * and PARENT_NODE_ID providers: a node's parent is the node whose id its parent id names.
 */
public class Grouping {
    private final Map<Node, Node> parents = new HashMap<>();
    private final Map<Node, List<Node>> children = new HashMap<>();

    public Grouping(LayoutGraph graph) {
        // Both providers must be registered, or the reads below throw NullPointerException.
        DataProvider ids = graph.getDataProvider(GraphKeys.NODE_ID);
        DataProvider parentIds = graph.getDataProvider(GraphKeys.PARENT_NODE_ID);
        Map<Object, Node> byId = new HashMap<>();
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            Object id = ids.get(cursor.node());
            if (id != null) {
                // A node without an id can't be a parent. When ids repeat, the later node takes
                // the id.
                byId.put(id, cursor.node());
            }
        }
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            Object parentId = parentIds.get(cursor.node());
            // A parent id that names no node leaves the node at the top.
            Node parent = parentId == null ? null : byId.get(parentId);
            if (parent != null) {
                parents.put(cursor.node(), parent);
                children.computeIfAbsent(parent, p -> new ArrayList<>()).add(cursor.node());
            }
        }
    }

    /**
     * Tells whether the graph has no group node, or lacks one of the providers that describe
     * groups.
     */
    public static boolean isFlat(LayoutGraph graph) {
        DataProvider groups = graph.getDataProvider(GraphKeys.GROUP);
        if (groups == null || graph.getDataProvider(GraphKeys.NODE_ID) == null
                || graph.getDataProvider(GraphKeys.PARENT_NODE_ID) == null) {
            return true;
        }
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            // One node whose GROUP value is true is enough.
            if (groups.getBool(cursor.node())) {
                return false;
            }
        }
        return true;
    }

    public Node getParent(Node node) {
        return parents.get(node);
    }

    // The children of the node, their children and so on.
    public Collection<Node> getDescendants(Node node) {
        // The list grows while it is walked, so the index loop reaches every level. Parent ids
        // must not form a cycle, or the loop never ends.
        List<Node> descendants = new ArrayList<>(children.getOrDefault(node, new ArrayList<>()));
        for (int i = 0; i < descendants.size(); i++) {
            descendants.addAll(children.getOrDefault(descendants.get(i), new ArrayList<>()));
        }
        return descendants;
    }

    /**
     * After this every node reads as having no parent and no children.
     */
    public void dispose() {
        parents.clear();
        children.clear();
    }
}
