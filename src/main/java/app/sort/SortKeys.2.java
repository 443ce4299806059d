package app.sort;
import java.util.HashMap;
import java.util.Map;

import layout.graph.DataMap;
import layout.graph.DataProvider;
import layout.graph.Edge;
import layout.graph.EdgeCursor;
import layout.graph.EdgeMap;
import layout.graph.Graph;
import layout.graph.ListCell;
import layout.graph.Node;
import layout.graph.NodeCursor;
import layout.graph.NodeList;

class SortKeys {
    private Map nodes1 = new HashMap<>();
    private Node2 root;
    private static final boolean reverse = false;
    private ActionStepC comparator = new ActionStepC();

    /**
     * Copies the nodes and edges of the given graph, with their layouts, ids and data,
     * into a new graph and stores it with the mapped node lists under the given key.
     */
    public void insert(Object key,
                       Graph graph,
                       DataMap nodeValues,
                       int n,
                       NodeList firstNodes,
                       NodeList secondNodes,
                       DataProvider nodeIds,
                       DataProvider edgeIds,
                       DataProvider edgeData1,
                       DataProvider edgeData2,
                       DataProvider extraData1,
                       DataProvider extraData2) {
        // when set, every loop below stops after its first pass
        int flag = LoopControl.flag;
        MutableGraph newGraph = new MutableGraph();
        DataMap nodeIdMap = newGraph.createMap();
        EdgeMap edgeIdMap = newGraph.createEdgeMap();
        Map nodesById = new HashMap<>();
        Map edgesById = new HashMap<>();
        DataMap edgeDataMap1 = null;
        if (edgeData1 != null) {
            edgeDataMap1 = newGraph.createMap();
            newGraph.addDataProvider(EdgeDataKeys.FIRST, edgeDataMap1);
        }
        DataMap edgeDataMap2 = null;
        if (edgeData2 != null) {
            edgeDataMap2 = newGraph.createMap();
            newGraph.addDataProvider(EdgeDataKeys.SECOND, edgeDataMap2);
        }
        newGraph.addDataProvider(GraphKeys.NODE_ID, nodeIdMap);
        newGraph.addDataProvider(GraphKeys.EDGE_ID, edgeIdMap);
        NodeCursor nodes = graph.nodes();
        Graph edgeSource;
        // The node loop also picks the graph whose edges are read next: the copy if the flag stops
        // it early, the input graph once the cursor runs out.
        while (true) {
            if (nodes.ok()) {
                Node oldNode = nodes.node();
                Node newNode = newGraph.createNode();
                Object id;
                // Node ids are the join key between the two graphs; a duplicate id overwrites the
                // earlier entry in nodesById, so edges and list lookups reach only the last node
                // with that id.
                nodeIdMap.set(newNode, id = nodeIds.get(oldNode));
                nodesById.put(id, newNode);
                // If the loop breaks here, edges are read from the copy, which holds no edges yet,
                // so no edge is copied.
                edgeSource = newGraph;
                if (flag != 0) {
                    break;
                }
                ((MutableGraph) edgeSource).setNodeLayout(newNode, graph.getNodeLayout(oldNode));
                nodes.next();
                if (flag == 0) {
                    continue;
                }
            }
            edgeSource = graph;
            break;
        }
        EdgeCursor edges = edgeSource.edges();
        while (edges.ok()) {
            Edge oldEdge = edges.edge();
            // Endpoints are found by id, so every edge endpoint must have been copied in the node
            // loop, or the lookup yields null.
            Edge newEdge = newGraph.createEdge((Node) nodesById.get(nodeIds.get(oldEdge.source())),
                    (Node) nodesById.get(nodeIds.get(oldEdge.target())));
            newGraph.setEdgeLayout(newEdge, graph.getEdgeLayout((Object) oldEdge));
            Object id;
            edgeIdMap.set(newEdge, id = edgeIds.get(oldEdge));
            edgesById.put(id, newEdge);
            // Null edge data values are skipped, leaving the copied edge without an entry rather
            // than holding null.
            if (edgeData1 != null) {
                Object value = edgeData1.get(oldEdge);
                if (value != null) {
                    edgeDataMap1.set(newEdge, value);
                }
            }
            if (edgeData2 != null) {
                Object value = edgeData2.get(oldEdge);
                if (value != null) {
                    edgeDataMap2.set(newEdge, value);
                }
            }
            edges.next();
            if (flag != 0) {
                break;
            }
        }
        Node[] firstMapped = new Node[firstNodes.size()];
        int i2 = 0;
        ListCell cell = firstNodes.first();
        Node[] array;
        // Exiting this loop also allocates the second array; on an early break it stays the first
        // array, so the second list writes into firstMapped.
        while (true) {
            if (cell != null) {
                array = firstMapped;
                if (flag != 0) {
                    break;
                }
                // A list node whose id is absent from the graph maps to a null slot.
                array[i2] = (Node) nodesById.get(nodeIds.get(cell.value()));
                cell = cell.next();
                i2++;
                if (flag == 0) {
                    continue;
                }
            }
            array = new Node[secondNodes.size()];
            break;
        }
        Node[] secondMapped = array;
        int i3 = 0;
        ListCell secondCell = secondNodes.first();
        while (secondCell != null) {
            secondMapped[i3] = (Node) nodesById.get(nodeIds.get(secondCell.value()));
            secondCell = secondCell.next();
            i3++;
            if (flag != 0) {
                break;
            }
        }
        DataMap valueMap = newGraph.createMap();
        NodeCursor nodeCursor = graph.nodes();
        while (nodeCursor.ok()) {
            Node node = nodeCursor.node();
            // Values are keyed by the copied node, so later lookups must use nodes of the new
            // graph.
            valueMap.set(nodesById.get(nodeIds.get(node)),
                    nodeValues.get(node));
            nodeCursor.next();
            if (flag != 0) {
                break;
            }
        }
        Node2 entry = new Node2(owner,
                key,
                newGraph,
                valueMap,
                n,
                firstMapped,
                secondMapped,
                nodesById, edgesById);
        // An existing entry under the same key is replaced.
        nodes1.put(key, entry);
    }
}
