package graph.algo;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;

public class GraphSorting {

    /**
     * Numbers the nodes so that every edge goes from a lower to a higher number: order[node.index()]
     * gets the node's place. Returns false when the graph has a cycle; order is then incomplete.
     */
    public static boolean topologicalSort(Graph graph, int[] order) {
        // Node indices must run from 0 to nodeCount - 1, and order must have room for every index.
        int[] remaining = new int[graph.nodeCount()];
        Node[] ready = new Node[graph.nodeCount()];
        int readyCount = 0;
        for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            Node node = nodes.node();
            remaining[node.index()] = node.inDegree();
            if (node.inDegree() == 0) {
                ready[readyCount++] = node;
            }
        }
        int placed = 0;
        // ready serves as the queue: entries before placed are numbered and those after it wait.
        while (placed < readyCount) {
            Node node = ready[placed];
            order[node.index()] = placed++;
            for (EdgeCursor edges = node.outEdges(); edges.ok(); edges.next()) {
                Edge edge = edges.edge();
                // A target is queued only once its last incoming edge is counted down, so each
                // node enters once.
                if (--remaining[edge.target().index()] == 0) {
                    ready[readyCount++] = edge.target();
                }
            }
        }
        // Nodes on a cycle never reach zero and are never placed, so the count falls short.
        return placed == graph.nodeCount();
    }
}
