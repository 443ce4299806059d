package graph.base;

/**
 * A node as the layer steps read it: its index and its in-edges.
 */
public interface GraphNode {
    int index();

    /**
     * Node answers with its inDegree count and firstIn edge.
     */
    int inDegree();

    GraphEdge firstInEdge();
}
