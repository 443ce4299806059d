package layout;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;

/**
 * A graph whose edges can be hidden and shown again.
 */
public class WorkGraph {
    private final Graph graph = new Graph();

    public Node createNode() {
        return graph.createNode();
    }

    public Edge createEdge(Node source, Node target) {
        return graph.createEdge(source, target);
    }

    /**
     * Hiding removes the edge from the graph, so edges no longer lists it.
     */
    public void hide(Edge edge) {
        graph.removeEdge(edge);
    }

    /**
     * Meant for an edge hidden before; the same edge object goes back in.
     */
    public void unhide(Edge edge) {
        graph.reInsertEdge(edge);
    }

    /**
     * Returns a cursor over the edges not hidden.
     */
    public ListCursor edges() {
        // The cursor walks an array taken at this call; edges hidden later may still appear in it.
        return new ListCursor(graph.getEdgeList().toArray());
    }

}
