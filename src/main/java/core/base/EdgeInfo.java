package core.base;

import java.util.ArrayList;
import java.util.List;

import graph.base.Edge;

/**
 * The edges that a layout set aside before its run, to be put back after it.
 */
public class EdgeInfo {
    private final List<Edge> edges = new ArrayList<>();

    public void add(Edge edge) {
        edges.add(edge);
    }

    /**
     * The live list in the order added; later adds show in it.
     */
    public List<Edge> edges() {
        return edges;
    }
}
