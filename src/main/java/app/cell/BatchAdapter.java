package app.cell;

import graph.base.Graph;
import graph.base.NodeCursor;

/**
 * Hands the nodes of a graph on to a batch.
 */
public class BatchAdapter {
    private final Graph graph;

    public BatchAdapter(Graph graph) {
        this.graph = graph;
    }

    public int nodeCount() {
        // Each call asks the graph, so nothing is cached here.
        return graph.nodeCount();
    }

    public NodeCursor nodes() {
        return graph.nodes();
    }
}
