package core.base;

import graph.base.EdgeCursor;

/**
 * A node of a sort graph, numbered by index.
 */
public interface GraphNode {
    /**
     * NodeOrdering keys nodes by it, so two nodes with one index collapse into one.
     */
    int index();

    EdgeCursor outEdges();

    int outDegree();

    int inDegree();
}
