package hierarchy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import graph.base.Edge;
import graph.base.Node;
import graph.view.GraphView;

/**
 * The nesting of the nodes of a graph: group and folder nodes, and the node each node is nested
 * in. A graph has a hierarchy once one is made for it; nodes without a parent are at the top.
 */
public class HierarchyManager {
    /**
     * A manager made later for the same graph replaces the earlier one here.
     */
    private static final Map<GraphView, HierarchyManager> MANAGERS = new WeakHashMap<>();

    private final GraphView graph;
    private final Map<Node, Node> parents = new HashMap<>();
    private final Set<Node> groups = new HashSet<>();
    private final Set<Node> folders = new HashSet<>();

    public HierarchyManager(GraphView graph) {
        this.graph = graph;
        MANAGERS.put(graph, this);
    }

    /**
     * Returns the hierarchy made for the graph, or null when it has none.
     */
    public static HierarchyManager getInstance(GraphView graph) {
        return MANAGERS.get(graph);
    }

    /**
     * Creates the node in the graph passed in, while the child variants use this manager's graph.
     * Either way the node is recorded here.
     */
    public Node createGroupNode(GraphView graph) {
        return create(graph, groups, null);
    }

    public Node createChildGroupNode(Node parent) {
        return create(graph, groups, parent);
    }

    public Node createFolderNode(GraphView graph) {
        return create(graph, folders, null);
    }

    public Node createChildFolderNode(Node parent) {
        return create(graph, folders, parent);
    }

    private Node create(GraphView in, Set<Node> kind, Node parent) {
        Node node = in.createNode();
        // Each path adds the node to one kind only.
        kind.add(node);
        setParentNode(node, parent);
        return node;
    }

    /**
     * Nests the node in the parent; a null parent moves it to the top.
     */
    public void setParentNode(Node node, Node parent) {
        if (parent == null) {
            parents.remove(node);
        } else {
            parents.put(node, parent);
        }
    }

    public Node getParentNode(Node node) {
        return parents.get(node);
    }

    public boolean isGroupNode(Node node) {
        return groups.contains(node);
    }

    public boolean isFolderNode(Node node) {
        return folders.contains(node);
    }

    public Edge createEdge(Node source, Node target) {
        // Made in this manager's graph. The nesting of the ends is not consulted.
        return graph.createEdge(source, target);
    }
}
