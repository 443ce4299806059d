package app.pool;

import core.base.DataProvider;
import core.base.EdgeCursor;
import core.base.EdgeInfo;
import core.base.EdgeMap;
import core.graph.Graph;
import core.util.GraphState;
import core.util.Providers;
import java.util.ArrayList;

public class ConnectionManager implements LayoutAlgorithm {
    public static final Object FOR_CLASS_OBJECT;

    private boolean classFlag;
    private boolean returnFlag = true;
    private ArrayList pendingList;

    public void doLayout(Graph graph) {
        // global flag that ends the edge loop early
        boolean stopRequested = ControlFlags.stopFlag;
        // Records whether this call added the check key, so that only a key this call added is
        // removed at the end.
        int addedCheckKey = 0;
        if (graph.getDataProvider("y.layout.router.ORGANIC_EDGE_ROUTER_NODE_SIZE_CHECKED_DPKEY") == null) {
            checkNodeSizes(graph);
            graph.addDataProvider("y.layout.router.ORGANIC_EDGE_ROUTER_NODE_SIZE_CHECKED_DPKEY",
                    Providers.constant(Boolean.TRUE));
            addedCheckKey = 1;
        }
        if (coreLayouter != null) {
            coreLayouter.doLayout(graph);
        }
        GraphState graphState = new GraphState(graph);
        EdgeMap edgeMap = graph.createEdgeMap();
        EdgeInfo edgeInfo = null;
        // Edge info is taken before edges are reprocessed and applied after; edgeMap must stay
        // alive until then.
        if (returnFlag) {
            edgeInfo = createEdgeInfo(graph, edgeMap, graphState);
        }
        pendingList = new ArrayList<>(graph.edgeCount());
        DataProvider selection = null;
        if (useEdgeSelection(graph)) {
            selection = graph.getDataProvider(FOR_CLASS_OBJECT);
            EdgeCursor cursor = graph.edges();
            // prepares every edge the selection accepts (all edges without a selection)
            while (true) {
                if (cursor.ok()) {
                    Edge edge = cursor.edge();
                    if (stopRequested) {
                        break;
                    }
                    if (selection == null || selection.getBool(edge)) {
                        // Unless classFlag is set, existing paths are cleared before processing. A
                        // path that needsReset rejects afterwards is cleared again.
                        if (!classFlag) {
                            EdgeUtil.resetPath(graph, edge);
                        }
                        processEdge(edge);
                        if (needsReset(graph.getPath(edge))) {
                            EdgeUtil.resetPath(graph, edge);
                        }
                    }
                    cursor.next();
                    if (!stopRequested) {
                        continue;
                    }
                }
                completeEdgeProcessing();
                break;
            }
        }
        if (returnFlag) {
            applyEdgeInfo(edgeInfo, graph, edgeMap, graphState);
        }
        graph.disposeEdgeMap(edgeMap);
        PathRouter router = new PathRouter();
        router.setMode((byte) 1);
        // The selection is given to the router only for its own run, then removed.
        if (selection != null) {
            graph.addDataProvider(PathRouter.SELECTION_KEY, Providers.wrap(selection));
        }
        router.doLayout(graph);
        if (selection != null) {
            graph.removeDataProvider(PathRouter.SELECTION_KEY);
        }
        if (addedCheckKey != 0) {
            graph.removeDataProvider("y.layout.router.ORGANIC_EDGE_ROUTER_NODE_SIZE_CHECKED_DPKEY");
        }
    }
}
