package core.graph;

/**
 * An edge between two vertices; seen from one vertex, it leads to the other end and to that
 * vertex's next edge.
 */
public interface Edge {
    Vertex opposite();

    /**
     * Walks the chain that Vertex.firstEdge starts.
     */
    Edge nextEdge();

    Vertex getSource();

    // The end that is not the given vertex.
    Vertex opposite(Vertex vertex);
}
