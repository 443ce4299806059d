package graph;

import network.Graph;

/**
 * A vertex of a nested graph; its out-edges and in-edges are each a chain linked through the
 * edges.
 */
public class Vertex {
    private Graph.Edge firstOut;
    private Graph.Edge firstIn;

    public Graph.Edge firstOut() {
        return firstOut;
    }

    public Graph.Edge firstIn() {
        return firstIn;
    }

    // The new edge goes first in this vertex's out-edges and in the target's in-edges.
    public Graph.Edge connect(Vertex target) {
        // The old heads become the new edge's next links, so each chain lists the newest edge
        // first.
        Graph.Edge edge = new Graph.Edge(this, target, firstOut, target.firstIn);
        firstOut = edge;
        // Both chains must change together, or the edge would be found only from one end.
        target.firstIn = edge;
        return edge;
    }
}
