package io;

import graph.base.Graph;

/**
 * The target of a GML read: the graph that the read fills.
 */
public class BufferedStringWriter {
    private final Graph graph;

    public BufferedStringWriter(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }
}
