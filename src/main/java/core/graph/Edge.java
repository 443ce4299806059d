package core.graph;

/**
 * An edge from a source vertex to a target vertex.
 */
public interface Edge {
    Vertex getSource();

    // The end that is not the given vertex.
    Vertex opposite(Vertex vertex);
}
