package graph.layout;

import graph.base.Node;

/**
 * Hears of nodes that a layout graph gains or loses.
 */
public interface GraphListener {
    /**
     * Called once the node is in the graph.
     */
    void nodeCreated(LayoutGraph graph, Node node);

    /**
     * Called before the node leaves, while its layout can still be read.
     */
    void nodeRemoved(LayoutGraph graph, Node node);
}
