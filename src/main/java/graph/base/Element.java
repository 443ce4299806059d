package graph.base;

/**
 * A node or an edge of a graph.
 */
public interface Element {
    Graph graph();

    int index();
}
