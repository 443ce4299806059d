package app.layout;

import graph.base.NodeCursor;
import graph.layout.LayoutGraph;

/**
 * The nodes of a layout graph as a force layout sees them: boxes to read and centres to place.
 */
public class BacktrackSearch {
    private final LayoutGraph graph;

    public BacktrackSearch(LayoutGraph graph) {
        this.graph = graph;
    }

    public LayoutGraph getGraph() {
        return graph;
    }

    public int getNodeCount() {
        return graph.nodeCount();
    }

    public graph.base.Node[] getNodes() {
        // Filled in cursor order; a graph with no nodes gives an empty array.
        graph.base.Node[] nodes = new graph.base.Node[graph.nodeCount()];
        int i = 0;
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            nodes[i++] = c.node();
        }
        return nodes;
    }

    public Node getNode(graph.base.Node node) {
        // Built from graph.getX and getY, not from the centre that this class's getX and getY
        // return.
        return new Node(graph.getX(node), graph.getY(node), graph.getWidth(node), graph.getHeight(node));
    }

    public double getX(graph.base.Node node) {
        return graph.getCenter(node).getX();
    }

    public double getY(graph.base.Node node) {
        return graph.getCenter(node).getY();
    }

    /**
     * Puts the node's centre at the point.
     */
    public void place(graph.base.Node node, double x, double y) {
        // Moves the node so that its centre, not its corner, lands on the point.
        graph.setCenter(node, x, y);
    }
}
