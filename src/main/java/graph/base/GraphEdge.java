package graph.base;

/**
 * An edge as the layer steps read it: its source and the next in-edge of its target.
 */
public interface GraphEdge {
    GraphNode source();

    GraphEdge nextInEdge();
}
