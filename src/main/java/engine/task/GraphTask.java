package engine.task;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;

/**
 * A task on a graph that is told of each edge it visits from a node.
 */
public abstract class GraphTask {
    /**
     * Null until setGraph is called.
     */
    protected Graph graph;

    public void setGraph(Graph graph) {
        this.graph = graph;
    }

    protected abstract void visitEdge(Edge edge, Node node, boolean skipped);
}
