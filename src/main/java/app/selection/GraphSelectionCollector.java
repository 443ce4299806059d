package app.selection;

import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeMap;
import graph.layout.LayoutGraph;

/**
 * Gathers what the user selected in a graph. The selection stands in data providers on the graph:
 * SELECTED_NODES_KEY and SELECTED_EDGES_KEY tell whether a node or an edge is selected.
 */
public final class GraphSelectionCollector {
    public static final Object SELECTED_NODES_KEY = "GraphSelectionCollector.SELECTED_NODES";
    public static final Object SELECTED_EDGES_KEY = "GraphSelectionCollector.SELECTED_EDGES";

    private GraphSelectionCollector() {
    }

    /**
     * Returns, for each edge, whether it is selected itself or touches a selected node.
     */
    public static DataProvider collect(LayoutGraph graph) {
        DataProvider nodes = graph.getDataProvider(SELECTED_NODES_KEY);
        DataProvider edges = graph.getDataProvider(SELECTED_EDGES_KEY);
        // A new map on each call; every edge gets an entry, true or false.
        EdgeMap selection = graph.createEdgeMap();
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            Edge edge = c.edge();
            // Without an edge provider no edge counts as selected by itself.
            boolean selected = edges != null && edges.getBool(edge);
            // Without a node provider only the edge provider decides.
            if (nodes != null) {
                // Either end being selected is enough; the OR keeps an edge already selected.
                selected |= nodes.getBool(edge.source()) || nodes.getBool(edge.target());
            }
            selection.setBool(edge, selected);
        }
        return selection;
    }
}
