package app.layout3;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import model.graph.BatchAdapter;
import model.graph.GraphNode;
import model.item.GraphItem;

/**
 * A graph hierarchy: each group stands as a node in its parent group. Every item added to a
 * hierarchy can look it up.
 */
public class Deduper {
    private static final Map<GraphItem, Deduper> owners = new WeakHashMap<>();
    private final Map<BatchAdapter, GraphNode> nodes = new HashMap<>();
    private final Map<BatchAdapter, BatchAdapter> parents = new HashMap<>();

    /**
     * Returns the hierarchy that holds the item, or null.
     */
    public static Deduper lookup(GraphItem item) {
        return owners.get(item);
    }

    /**
     * Adds the group, with the node that stands for it in its parent group.
     */
    public void addGroup(BatchAdapter group, GraphNode node, BatchAdapter parent) {
        nodes.put(group, node);
        parents.put(group, parent);
        owners.put(group, this);
        add(node);
    }

    public void add(GraphItem item) {
        owners.put(item, this);
    }

    public GraphNode getNode(BatchAdapter group) {
        return nodes.get(group);
    }

    public BatchAdapter getParent(BatchAdapter group) {
        return parents.get(group);
    }
}
