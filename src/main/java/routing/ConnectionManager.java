package routing;

import app.stage.LayoutStage;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;

/**
 * The organic edge router of app.pool, with a stage that makes room for the edges it routes.
 */
public class ConnectionManager extends app.pool.ConnectionManager {
    /**
     * Key of a data provider that tells which edges to route; without one, all edges are routed.
     */
    public static final Object SELECTION_KEY = ROUTE_EDGE_KEY;

    /**
     * A stage that grows every node by the minimal node distance on each side while its core runs,
     * so that a core that keeps nodes apart leaves room for the edges between them.
     */
    public LayoutStage createStage() {
        return new LayoutStage() {
            public void doLayout(LayoutGraph graph) {
                double distance = getMinimalNodeDistance();
                grow(graph, distance);
                try {
                    doLayoutCore(graph);
                } finally {
                    grow(graph, -distance);
                }
            }
        };
    }

    private static void grow(LayoutGraph graph, double amount) {
        for (NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
            Node node = cursor.node();
            graph.setLocation(node, graph.getX(node) - amount, graph.getY(node) - amount);
            graph.setSize(node, graph.getWidth(node) + 2 * amount, graph.getHeight(node) + 2 * amount);
        }
    }
}
