package core.graph;

/**
 * A vertex of a graph whose edges each join two vertices.
 */
public interface Vertex {
    // The vertex at the other end of the edge.
    default Vertex opposite(Edge edge) {
        return edge.opposite(this);
    }
}
