package app.connect;

import app.layout3.ConnectionManager;
import graph.base.Edge;
import graph.base.Node;
import graph.base.Record;

/**
 * Moves edges onto the nodes they are read to join, and keeps each moved edge as a connection of
 * its manager.
 */
public class EdgeConnector {
    private final ConnectionManager manager;

    private EdgeConnector(ConnectionManager manager) {
        this.manager = manager;
    }

    /**
     * Returns the connector for the manager, or null without a manager.
     */
    public static EdgeConnector forManager(ConnectionManager manager) {
        // Callers must check for null before connecting, since no manager means no connector.
        return manager == null ? null : new EdgeConnector(manager);
    }

    /**
     * Joins the edge to the two nodes; without an edge or an end there is nothing to join.
     */
    public void connect(Edge edge, Record source, Record target) {
        if (edge == null || source == null || target == null) {
            return;
        }
        // The casts require both records to be nodes; any other record throws ClassCastException.
        edge.graph().changeEdge(edge, (Node) source, (Node) target);
        // Added only after the edge is changed, so the manager holds it with its new ends.
        manager.addConnection(edge);
    }
}
