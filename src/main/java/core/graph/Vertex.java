package core.graph;

/**
 * A vertex of a layered graph, numbered by index, with its chain of edges.
 */
public interface Vertex {
    int index();

    int degree();

    Edge firstEdge();
}
