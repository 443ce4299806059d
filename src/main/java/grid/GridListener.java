package grid;

import graph.base.Node;
import graph.layout.GraphListener;
import graph.layout.LayoutGraph;

/**
 * Keeps a grid in step with the nodes that its graph gains and loses.
 */
public class GridListener implements GraphListener {
    private final LayoutBox grid;

    public GridListener(LayoutBox grid) {
        this.grid = grid;
    }

    public void nodeCreated(LayoutGraph graph, Node node) {
        grid.addNode(graph, node);
    }

    /**
     * Uses the node's current centre and size, so the node must not have moved or resized since it
     * was filed.
     */
    public void nodeRemoved(LayoutGraph graph, Node node) {
        grid.removeNode(graph, node);
    }
}
