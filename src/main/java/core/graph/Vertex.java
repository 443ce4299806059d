package core.graph;

/**
 * A vertex of a graph, numbered by index, with its chain of edges.
 */
public interface Vertex {
    int index();

    int degree();

    Edge firstEdge();

    // The vertex at the other end of the edge.
    default Vertex opposite(Edge edge) {
        // Delegates to the edge, so both forms give the same end.
        return edge.opposite(this);
    }
}
