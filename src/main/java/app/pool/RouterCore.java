package app.pool;

import graph.base.DataProvider;
import graph.base.Edge;
import graph.layout.LayoutGraph;
import graph.util.DataProviderAdapter;

/**
 * Runs the organic edge router on the edges in the scope of the settings: with scope 2 those the
 * SELECTED_EDGES provider accepts, with 4 those at a node the SELECTED_NODES provider accepts,
 * else all, also without settings.
 */
class RouterCore {
    private final Settings settings;

    RouterCore(Settings settings) {
        this.settings = settings;
    }

    void integrate(LayoutGraph graph) {
        // Without settings the scope is 0, which routes every edge.
        byte scope = settings == null ? 0 : settings.getScope();
        DataProvider edges = graph.getDataProvider(SelectionKeys.SELECTED_EDGES);
        DataProvider nodes = graph.getDataProvider(SelectionKeys.SELECTED_NODES);
        // Kept so the caller's own provider under this key can be put back after routing.
        DataProvider routed = graph.getDataProvider(ConnectionManager.EDGE_SELECTION_KEY);
        graph.addDataProvider(ConnectionManager.EDGE_SELECTION_KEY, new DataProviderAdapter() {
            public boolean getBool(Object object) {
                Edge edge = (Edge) object;
                if (scope == 2) {
                    return edges.getBool(edge);
                }
                if (scope == 4) {
                    return nodes.getBool(edge.source()) || nodes.getBool(edge.target());
                }
                return true;
            }
        });
        // The router picks its edges through the provider just registered.
        new ConnectionManager().doLayout(graph);
        // The temporary provider goes first; the earlier one, if there was one, is restored below.
        graph.removeDataProvider(ConnectionManager.EDGE_SELECTION_KEY);
        if (routed != null) {
            graph.addDataProvider(ConnectionManager.EDGE_SELECTION_KEY, routed);
        }
    }
}
