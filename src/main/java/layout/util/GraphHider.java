package layout.util;

import java.util.ArrayList;
import java.util.List;

import graph.base.Edge;
import graph.base.EdgeList;
import graph.layout.LayoutGraph;

/**
 * Takes edges out of a graph for a while and puts them back.
 */
public class GraphHider {
    private final LayoutGraph graph;
    private final List<Edge> hidden = new ArrayList<>();

    public GraphHider(LayoutGraph graph) {
        this.graph = graph;
    }

    /**
     * Edges are removed and recorded in list order.
     */
    public void hide(EdgeList edges) {
        for (Object edge : edges) {
            graph.removeEdge((Edge) edge);
            hidden.add((Edge) edge);
        }
    }

    /**
     * Puts the hidden edges back, the last hidden first.
     */
    public void unhideAll() {
        // Reverse order undoes the removals like a stack, the last removed going back first.
        for (int i = hidden.size() - 1; i >= 0; i--) {
            graph.reInsertEdge(hidden.get(i));
        }
        // Clearing lets the same hider serve another round.
        hidden.clear();
    }
}
