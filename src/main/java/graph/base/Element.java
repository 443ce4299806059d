package graph.base;

/**
 * A node or an edge of a graph.
 */
public interface Element extends GraphElement {
    Graph graph();

    /**
     * A position in the graph that shifts down when an earlier element is removed.
     */
    int index();
}
