package app.sort;

import core.graph.Node3;
import java.util.HashMap;
import java.util.Map;

/**
 * A sequence graph with the node that stands for each item and the ranks last found for them.
 */
class GraphData {
    final SequenceGraph graph;
    /**
     * An empty array, not null, before any ranks are found.
     */
    int[] ranks = new int[0];
    private final Map<Node3, Node3> nodes = new HashMap<>();

    GraphData(SequenceGraph graph) {
        this.graph = graph;
    }

    // The node that stands for the item, or null.
    Node3 lookup(Node3 item) {
        return nodes.get(item);
    }

    Node3 createNode(Node3 item) {
        Node3 node = graph.createNode();
        // A second call for the same item replaces the mapping; the earlier node stays in the
        // graph.
        nodes.put(item, node);
        return node;
    }
}
