package core.util;

import graph.base.Edge;
import graph.base.Graph;

/**
 * Takes edges out of a graph for a while and puts them back.
 */
public class GraphState {
    private final Graph graph;

    public GraphState(Graph graph) {
        this.graph = graph;
    }

    /**
     * Nothing is recorded here; restore needs the same edge passed back.
     */
    public void hide(Edge edge) {
        graph.hideEdge(edge);
    }

    public void restore(Edge edge) {
        graph.unhideEdge(edge);
    }
}
