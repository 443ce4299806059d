package app.graph;

import graph.base.Graph;
import graph.base.Node;
import java.util.List;

/**
 * A graph drawn without crossings: the faces of each of its biconnected blocks, each face the
 * cycle of nodes around it.
 */
public class PlanarGraph {
    private final Graph graph;
    private final List<List<Node>> faces;

    public PlanarGraph(Graph graph, List<List<Node>> faces) {
        this.graph = graph;
        // Keeps the caller's list, so later changes to it show up here.
        this.faces = faces;
    }

    public Graph getGraph() {
        return graph;
    }

    public List<List<Node>> getFaces() {
        return faces;
    }
}
