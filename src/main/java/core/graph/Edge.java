package core.graph;

/**
 * An edge of a vertex, seen from that vertex: its other end and the vertex's next edge.
 */
public interface Edge {
    Vertex opposite();

    Edge nextEdge();
}
