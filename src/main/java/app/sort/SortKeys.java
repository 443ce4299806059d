/*
 * Keeps one record per key, each holding a copy of a layout graph with its node layouts, node and
 * edge ids, optional edge data, per-node values and two mapped node arrays, and hangs records
 * under one another as a hierarchy of groups. insert(key, graph, ...) builds and stores a record;
 * insert(key) then hangs each stored record that the record's nodes link to under the layer of its
 * group node, and the first record handled this way becomes the root. build() walks down from the
 * root, sorting and emptying each record's lists and numbering entries into the parent's rank
 * array, then gathers a map from each entry's key to its rank. All walks share one map of records,
 * read under several field names, and reuse comparator instances held in fields. Other walks
 * record the edge that joins each upper or lower node to its group from layout node and edge info,
 * resolve partition columns to records, and sort lists against the parent's order.
 */
package app.sort;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import layout.graph.DataMap;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeMap;
import graph.layout.LayoutGraph;
import graph.base.ListCell;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;

import app.sort.IndexCache;

import keys.GraphKeys;

import util.collect.ItemList;

import util.chain.Link;
import util.chain.Target;

/**
 * Each walk step reconfigures the comparator fields of this instance before it sorts, so calls on
 * one instance must not run at the same time.
 */
class SortKeys {

    private static final boolean enabled = false;

    /**
     * Starts with null order, positions and entries; compare reads all three, so they must be
     * assigned before this instance is handed to a sort.
     */
    private ActionStepC comparator = new ActionStepC();

    /**
     * Passed unchanged into every record that insert builds.
     */
    private SortOwner sortOwner;

    public SortKeys(SortOwner sortOwner) {
        this.sortOwner = sortOwner;
    }

    /**
     * Records by the key given to insert; storing under an equal key replaces the earlier record
     * in place.
     */
    private Map map = new HashMap();
    // nodes1, nodeMap, nodes and keyIndex are other names for this same map.

    private Node2 node;

    private Map nodes1 = map;
    /**
     * Set by the first insert(key) call and kept after that; build and relink start from it.
     */
    private Node2 root;
    private static final boolean reverse = false;

    /**
     * Copies the nodes and edges of the given graph, with their layouts, ids and data,
     * into a new graph and stores it with the mapped node lists under the given key.
     */
    public void insert(Object key,
                       LayoutGraph graph,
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
        // The copy that the record owns; the nodes are created here and the record is built on it
        // at the end.
        MutableGraph newGraph = new MutableGraph();
        // Both id maps are registered under the graph id keys, so the copy carries each node's and
        // edge's id as data.
        DataMap nodeIdMap = newGraph.createMap();
        EdgeMap edgeIdMap = newGraph.createEdgeMap();
        // Maps each node id to its copied node; edge ends, the two node lists and the value map
        // are all resolved through it. With duplicate ids, the later node replaces the earlier one
        // here, so edges and lists then point at the later copy while both copies stay in the
        // graph.
        Map nodesById = new HashMap<>();
        Map edgesById = new HashMap<>();
        DataMap edgeDataMap1 = null;
        // An edge data map is created and registered only when its provider is given; otherwise
        // the copy has no provider under that key and the copying step below is skipped.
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
        LayoutGraph edgeSource;
        while (true) {
            if (nodes.ok()) {
                Node oldNode = nodes.node();
                Node newNode = newGraph.createNode();
                Object id;
                // The id comes from nodeIds for the source node; it is stored on the copy and used
                // as the lookup key in nodesById.
                nodeIdMap.set(newNode, id = nodeIds.get(oldNode));
                nodesById.put(id, newNode);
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
            // Once every node is copied, the edges are read from the source graph, whose endpoints
            // are still source nodes.
            edgeSource = graph;
            break;
        }
        EdgeCursor edges = edgeSource.edges();
        while (edges.ok()) {
            Edge oldEdge = edges.edge();
            // Each end is found by id: the source node's id, then the copied node stored under
            // that id. If no copied node has that id, null is passed as the end.
            Edge newEdge = newGraph.createEdge((Node) nodesById.get(nodeIds.get(oldEdge.source())),
                    (Node) nodesById.get(nodeIds.get(oldEdge.target())));
            // The layout is read from the source graph for the source edge and set on the new
            // edge.
            newGraph.setEdgeLayout(newEdge, graph.getEdgeLayout((Object) oldEdge));
            Object id;
            edgeIdMap.set(newEdge, id = edgeIds.get(oldEdge));
            edgesById.put(id, newEdge);
            if (edgeData1 != null) {
                Object value = edgeData1.get(oldEdge);
                // Null values are not written, so the copy leaves such edges unset in the data
                // map.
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
        // One slot per list cell, in list order; each holds the copy whose id matches the listed
        // node, or null when no copied node has that id.
        Node[] firstMapped = new Node[firstNodes.size()];
        int firstIndex = 0;
        ListCell cell = firstNodes.first();
        Node[] array;
        while (true) {
            if (cell != null) {
                array = firstMapped;
                if (flag != 0) {
                    break;
                }
                array[firstIndex] = (Node) nodesById.get(nodeIds.get(cell.value()));
                cell = cell.next();
                firstIndex++;
                if (flag == 0) {
                    continue;
                }
            }
            // The second array is created here once the first list is exhausted.
            array = new Node[secondNodes.size()];
            break;
        }
        Node[] secondMapped = array;
        int secondIndex = 0;
        ListCell secondCell = secondNodes.first();
        while (secondCell != null) {
            // Filled the same way as the first array, in the order of the second list.
            secondMapped[secondIndex] = (Node) nodesById.get(nodeIds.get(secondCell.value()));
            secondCell = secondCell.next();
            secondIndex++;
            if (flag != 0) {
                break;
            }
        }
        // The per-node values on the copy; link reads them later with getInt as the layer index of
        // a group node, so they must be ints in the range of the record's layers.
        DataMap valueMap = newGraph.createMap();
        NodeCursor nodeCursor = graph.nodes();
        while (nodeCursor.ok()) {
            Node node = nodeCursor.node();
            // The value is keyed by the copied node found through the source node's id.
            valueMap.set(nodesById.get(nodeIds.get(node)),
                    nodeValues.get(node));
            nodeCursor.next();
            if (flag != 0) {
                break;
            }
        }
        // Built after every node is copied, so the graph's node count read by the constructor
        // covers the whole copy and sizes the record's arrays.
        Node2 entry = new Node2(sortOwner,
                key,
                newGraph,
                valueMap,
                n,
                firstMapped,
                secondMapped,
                nodesById, edgesById);
        // A record already stored under an equal key is replaced; records that link to it by
        // reference still hold the old one until relink runs.
        nodes1.put(key, entry);
    }

    private static final boolean flag = false;

    public void insert(Object key) {
        // shared state flag; when set, the walk below stops early
        int state = FlowGuard.level;
        // The key must already have been stored by the other insert; otherwise thisNode is null
        // and the first dereference below throws NullPointerException.
        Node2 thisNode = (Node2) map.get(key);

        // Only the first call sets the root; later calls hang their records under whatever the
        // links reach.
        if (root == null) {
            root = thisNode;
        }
        // The link of each copied node is read from the provider stored on the copy under the
        // default link mode; with no such provider every node yields null.
        LinkMap links = thisNode.graph.linksFor(LinkSettings.defaultMode);
        LinkCursor cursor = thisNode.graph.cursor();
        // link this node to every node it reaches through its links
        while (cursor.hasNext()) {
            // The key that this copied node links to; nodes without a link give null, which finds
            // no record.
            Object nextKey = links.get(cursor.key());
            Node2 nextNode = (Node2) map.get(nextKey);

            if (state != 0) {
                return;
            }
            // Only keys already stored here are hung, so a record must be inserted before any
            // record that links to it is passed here. Calling this twice for one key hangs the
            // same children twice, because add keeps duplicates.
            if (nextNode != null) {
                link(thisNode,
                        nextNode);
            }
            cursor.advance();
            if (state != 0) {
                break;
            }
        }
        // Runs after every call so the whole hierarchy under the root points at the records stored
        // now.
        relink(root);
    }

    private Map nodeMap = map;

    private static final boolean FLAG = false;

    // For every upper and lower node of the child group, records the edge of the parent graph
    // that connects it to the group, then descends into the nested groups.
    private void visit(Node2 parentGroup, Node2 nestedGroup) {
        // With mode 0 every loop below runs to completion; the comments assume that.
        int mode = RunMode.value;
        // Node info of the nested group's copy decides what each upper and lower node is; edge
        // info and the info of edge ends are read from the parent group's maps.
        DataMap nodeInfos = nestedGroup.graph.getDataMap(LayoutKeys.NODE_INFO);
        Node groupNode = (Node) parentGroup.nodeByKey.get(nestedGroup.id);
        DataMap parentNodeInfos = parentGroup.graph.getDataMap(LayoutKeys.NODE_INFO);
        DataMap parentEdgeInfos = parentGroup.graph.getDataMap(LayoutKeys.EDGE_INFO);
        // The upper nodes come from the first node array passed to insert, the lower nodes from
        // the second.
        int upperIndex = 0;
        while (true) {
            int probe = upperIndex;
            upperLoop: while (true) {
                int matched;
                // Every upper and lower node must carry an IndexCache node info, since that cast
                // and the read of its value happen outside the guarded blocks.
                if (probe < nestedGroup.keys.length) {
                    Node key = nestedGroup.keys[upperIndex];
                    Object info = nodeInfos.get(key);
                    Edge found = null;
                    IndexCache keyIndexCache = (IndexCache) info;
                    // The lower pass starts from matched, which is 0 whenever the upper nodes run
                    // out, so lowerIndex starts at 0.
                    matched = "UpperGroupNode".equals(keyIndexCache.value) ? 1 : 0;
                    if (mode == 0) {
                        if (matched != 0) {
                            // The group id that a connecting edge must name.
                            Object groupId = ((IndexCache) keyIndexCache.data).value;
                            // Look for the out edge that reaches the group's target connector
                            for (Edge edge = key.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
                                Object edgeData = parentEdgeInfos.get(edge);
                                // probe is reused here as a test that the edge carries IndexCache
                                // info; it is reset from upperIndex at the top of the outer loop,
                                // so this does not move the index.
                                probe = edgeData instanceof IndexCache ? 1 : 0;
                                if (mode != 0) {
                                    continue upperLoop;
                                }
                                if (probe != 0) {
                                    // Any wrong type or missing link in the nested info skips just
                                    // this edge through the catch.
                                    try {
                                        IndexCache edgeInfo = (IndexCache) edgeData;
                                        if (!"TargetGroupNodeConnector".equals(edgeInfo.value)) {
                                            continue;
                                        }
                                        // The connector is read through data, then value, then
                                        // data of the edge info.
                                        Object connector = ((IndexCache) ((IndexCache) edgeInfo.data).value).data;
                                        if (!(connector instanceof IndexCache)
                                                || !(((IndexCache) connector).value instanceof IndexCache)) {
                                            continue;
                                        }
                                        IndexCache inEdgeInfo = (IndexCache) ((IndexCache) connector).value;
                                        // The edge matches only when the connector's info is a
                                        // target in-edge naming this same group id; the first
                                        // match ends the search.
                                        if (!(inEdgeInfo.value instanceof IndexCache)
                                                || !"TargetInEdge".equals(((IndexCache) inEdgeInfo.value).value)
                                                || !groupId.equals(inEdgeInfo.data)) {
                                            continue;
                                        }
                                        found = edge;
                                    } catch (ClassCastException | NullPointerException e) {
                                        continue;
                                    }
                                    if (mode == 0) {
                                        break;
                                    }
                                }
                            }
                        } else if ("UpperDummyNode".equals(keyIndexCache.value)) {
                            // An upper dummy node is joined through a dummy edge whose target
                            // supports a same-layer edge or is a bend of this group, or through an
                            // edge owned by this group.
                            Object groupId = ((IndexCache) keyIndexCache.data).value;
                            Edge edge = key.firstOutEdge();
                            do {
                                if (edge == null) {
                                    break;
                                }
                                Object edgeData = parentEdgeInfos.get(edge);
                                probe = edgeData instanceof IndexCache ? 1 : 0;
                                if (mode != 0) {
                                    continue upperLoop;
                                }
                                checkEdge: {
                                    if (probe != 0) {
                                        try {
                                            IndexCache edgeInfo = (IndexCache) edgeData;
                                            // For a dummy edge the target node decides; every
                                            // branch below either finds the edge or moves to the
                                            // next one, so dummy edges never reach the owner test
                                            // further down.
                                            if ("DummyEdge".equals(edgeInfo.value)) {
                                                IndexCache targetInfo = (IndexCache) parentNodeInfos.get(edge.target());
                                                // A same-layer support target matches when the value
                                                // reached through its data twice equals the group
                                                // id.
                                                if ("UpperSameLayerEdgeSupport".equals(targetInfo.value)) {
                                                    Object supportGroup = ((IndexCache) ((IndexCache) targetInfo.data).data).value;
                                                    if (groupId.equals(supportGroup)) {
                                                        found = edge;
                                                        if (mode == 0) {
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (!"BendNode".equals(targetInfo.value)) {
                                                    break checkEdge;
                                                }
                                                // A bend target's owner is read through data, value,
                                                // data and value; it matches either as an owner
                                                // whose data holds this group id, or as the group id
                                                // itself.
                                                Object bendOwner = ((IndexCache) ((IndexCache) ((IndexCache) targetInfo.data).value).data).value;
                                                if (bendOwner instanceof IndexCache
                                                        && ((IndexCache) bendOwner).data instanceof IndexCache) {
                                                    Object bendGroup = ((IndexCache) ((IndexCache) bendOwner).data).value;
                                                    if (groupId.equals(bendGroup)) {
                                                        found = edge;
                                                        if (mode == 0) {
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (!groupId.equals(bendOwner)) {
                                                    break checkEdge;
                                                }
                                                found = edge;
                                                if (mode == 0) {
                                                    break;
                                                }
                                            }
                                            // A non-dummy edge matches when its owner is the group
                                            // id itself, or an in-edge or out-edge record whose
                                            // data holds the group id.
                                            Object edgeOwner = ((IndexCache) edgeInfo.data).value;
                                            if (groupId.equals(edgeOwner)) {
                                                found = edge;
                                                if (mode == 0) {
                                                    break;
                                                }
                                            }
                                            if (!(edgeOwner instanceof IndexCache)) {
                                                break checkEdge;
                                            }
                                            Object edgeKind = ((IndexCache) edgeOwner).value;
                                            if (!"InEdge".equals(edgeKind) && !"OutEdge".equals(edgeKind)) {
                                                break checkEdge;
                                            }
                                            Object ownerGroup = ((IndexCache) ((IndexCache) edgeOwner).data).value;
                                            if (!groupId.equals(ownerGroup)) {
                                                break checkEdge;
                                            }
                                            found = edge;
                                        } catch (ClassCastException | NullPointerException e) {
                                            break checkEdge;
                                        }
                                        if (mode == 0) {
                                            break;
                                        }
                                    }
                                }
                                edge = edge.nextOutEdge();
                            } while (mode == 0);
                        }
                        // Upper nodes of other kinds, or with no match, get no entry in the edge
                        // map.
                        if (found != null) {
                            nestedGroup.edgeMap.set(key, found);
                        }
                        // After each upper node the inner loop is left and re-entered with probe
                        // set to the next index.
                        upperIndex++;
                        if (mode == 0) {
                            break;
                        }
                        matched = 0;
                    }
                } else {
                    matched = 0;
                }
                int lowerIndex = matched;
                while (true) {
                    int lowerProbe = lowerIndex;
                    lowerLoop: while (true) {
                        Node2 target;
                        // The lower pass mirrors the upper one over in-edges, with source and
                        // target swapped.
                        if (lowerProbe < nestedGroup.lowerKeys.length) {
                            target = nestedGroup;
                            if (mode == 0) {
                                Node key = target.lowerKeys[lowerIndex];
                                Object info = nodeInfos.get(key);
                                Edge found = null;
                                IndexCache keyIndexCache = (IndexCache) info;
                                if ("LowerGroupNode".equals(keyIndexCache.value)) {
                                    Object groupId = ((IndexCache) keyIndexCache.data).value;
                                    // Look for the in edge that comes from the group's source connector
                                    for (Edge edge = key.firstInEdge(); edge != null; edge = edge.nextInEdge()) {
                                        Object edgeData = parentEdgeInfos.get(edge);
                                        lowerProbe = edgeData instanceof IndexCache ? 1 : 0;
                                        if (mode != 0) {
                                            continue lowerLoop;
                                        }
                                        if (lowerProbe != 0) {
                                            try {
                                                IndexCache edgeInfo = (IndexCache) edgeData;
                                                if (!"SourceGroupNodeConnector".equals(edgeInfo.value)) {
                                                    continue;
                                                }
                                                // Unlike the upper search, the connector is read
                                                // through data three times.
                                                Object connector = ((IndexCache) ((IndexCache) edgeInfo.data).data).data;
                                                if (!(connector instanceof IndexCache)
                                                        || !(((IndexCache) connector).value instanceof IndexCache)) {
                                                    continue;
                                                }
                                                IndexCache outEdgeInfo = (IndexCache) ((IndexCache) connector).value;
                                                // The edge matches only when the connector's info is
                                                // a source out-edge naming this same group id.
                                                if (!(outEdgeInfo.value instanceof IndexCache)
                                                        || !"SourceOutEdge".equals(((IndexCache) outEdgeInfo.value).value)
                                                        || !groupId.equals(outEdgeInfo.data)) {
                                                    continue;
                                                }
                                                found = edge;
                                            } catch (ClassCastException | NullPointerException e) {
                                                continue;
                                            }
                                            if (mode == 0) {
                                                break;
                                            }
                                        }
                                    }
                                } else if ("LowerDummyNode".equals(keyIndexCache.value)) {
                                    // A lower dummy node matches through the source of a dummy
                                    // edge instead of its target; the rules are otherwise those of
                                    // the upper dummy search.
                                    Object groupId = ((IndexCache) keyIndexCache.data).value;
                                    Edge edge = key.firstInEdge();
                                    do {
                                        if (edge == null) {
                                            break;
                                        }
                                        Object edgeData = parentEdgeInfos.get(edge);
                                        lowerProbe = edgeData instanceof IndexCache ? 1 : 0;
                                        if (mode != 0) {
                                            continue lowerLoop;
                                        }
                                        checkEdge: {
                                            if (lowerProbe != 0) {
                                                try {
                                                    IndexCache edgeInfo = (IndexCache) edgeData;
                                                    if ("DummyEdge".equals(edgeInfo.value)) {
                                                        IndexCache sourceInfo = (IndexCache) parentNodeInfos.get(edge.source());
                                                        if ("LowerSameLayerEdgeSupport".equals(sourceInfo.value)) {
                                                            Object supportGroup = ((IndexCache) ((IndexCache) sourceInfo.data).data).value;
                                                            if (groupId.equals(supportGroup)) {
                                                                found = edge;
                                                                if (mode == 0) {
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (!"BendNode".equals(sourceInfo.value)) {
                                                            break checkEdge;
                                                        }
                                                        Object bendOwner = ((IndexCache) ((IndexCache) ((IndexCache) sourceInfo.data).value).data).value;
                                                        if (bendOwner instanceof IndexCache
                                                                && ((IndexCache) bendOwner).data instanceof IndexCache) {
                                                            Object bendGroup = ((IndexCache) ((IndexCache) bendOwner).data).value;
                                                            if (groupId.equals(bendGroup)) {
                                                                found = edge;
                                                                if (mode == 0) {
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if (!groupId.equals(bendOwner)) {
                                                            break checkEdge;
                                                        }
                                                        found = edge;
                                                        if (mode == 0) {
                                                            break;
                                                        }
                                                    }
                                                    Object edgeOwner = ((IndexCache) edgeInfo.data).value;
                                                    if (groupId.equals(edgeOwner)) {
                                                        found = edge;
                                                        if (mode == 0) {
                                                            break;
                                                        }
                                                    }
                                                    if (!(edgeOwner instanceof IndexCache)) {
                                                        break checkEdge;
                                                    }
                                                    Object edgeKind = ((IndexCache) edgeOwner).value;
                                                    if (!"InEdge".equals(edgeKind) && !"OutEdge".equals(edgeKind)) {
                                                        break checkEdge;
                                                    }
                                                    Object ownerGroup = ((IndexCache) ((IndexCache) edgeOwner).data).value;
                                                    if (!groupId.equals(ownerGroup)) {
                                                        break checkEdge;
                                                    }
                                                    found = edge;
                                                } catch (ClassCastException | NullPointerException e) {
                                                    break checkEdge;
                                                }
                                                if (mode == 0) {
                                                    break;
                                                }
                                            }
                                        }
                                        edge = edge.nextInEdge();
                                    } while (mode == 0);
                                }
                                // Found edges are keyed by the lower node in the same map that
                                // holds the upper nodes' edges.
                                if (found != null) {
                                    nestedGroup.edgeMap.set(key, found);
                                }
                                lowerIndex++;
                                if (mode == 0) {
                                    break;
                                }
                                target = nestedGroup;
                            }
                        } else {
                            target = nestedGroup;
                        }
                        // Descend into every nested group of this group's graph
                        NodeCursor cursor = target.graph.nodes();
                        while (cursor.ok()) {
                            Object info = nodeInfos.get(cursor.node());
                            // A nested node's info object is used as a record key, so only nodes
                            // whose info equals a key passed to insert lead to a descent.
                            Node2 child = (Node2) nodeMap.get(info);
                            if (mode != 0) {
                                return;
                            }
                            if (child != null) {
                                // Descends depth first, with this group as the parent of the
                                // nested one.
                                visit(nestedGroup, child);
                            }
                            cursor.next();
                            if (mode != 0) {
                                break;
                            }
                        }
                        // Marks the group only after all of its nested groups have been visited.
                        afterVisit(nestedGroup);
                        return;
                    }
                }
            }
        }
    }

    private ActionStepC step = new ActionStepC();

    private Map nodes = map;
    private static final boolean ready = false;

    // Resolves the linked keys of each column of the node to the nodes they
    // name and collects those nodes per column in tablePartition.
    private void build(Node2 node)
    {
        // Any non-zero mode ends the walk early.
        int mode = Flags.mode;
        // The key table of the record's own table set; a missing table is created empty, so every
        // link then resolves to null and no column gets a list.
        KeyTable keys = node.source.lookup(Tables.keyTable);
        // Replaces any earlier partition; one slot per column, left null until the column resolves
        // a link to a stored record.
        node.tablePartition = new ItemList[node.partitionInfo.columns.length];
        int column = 0;
        columns:
        while (column < node.partitionInfo.columns.length)
        {
            Node2 owner = node;
            while (true)
            {
                Link link = owner.partitionInfo.columns[column].first();
                while (true)
                {
                    if (link != null)
                    {
                        // Each link's value is cast to Key and translated through the key table
                        // into a record key.
                        Object key = keys.get((Key) link.value());
                        // The record stored under that key, or null when none is stored; null ones
                        // are skipped.
                        Node2 target = (Node2) nodes.get(key);
                        owner = target;
                        if (mode != 0)
                        {
                            break;
                        }
                        if (owner != null)
                        {
                            // Lists are created lazily, so a column whose links all miss stays
                            // null rather than empty.
                            if (node.tablePartition[column] == null)
                            {
                                node.tablePartition[column] = new ItemList();
                            }
                            // Duplicates are kept: two links naming the same record add it twice.
                            node.tablePartition[column].add(target);
                        }
                        link = link.next();
                        if (mode == 0)
                        {
                            continue;
                        }
                    }
                    // When a column's links run out, the next column starts from its own first
                    // link.
                    column++;
                    if (mode != 0)
                    {
                        return;
                    }
                    continue columns;
                }
            }
        }
    }

    private static final boolean done = false;
    private Map keyIndex = map;

    // Builds the key index by walking the node tree and collecting each key's rank.
    public Map build() {
        int flag = ControlFlags.flag;
        // The root must have been set by insert(key); with a null root the marker read in compare
        // throws NullPointerException.
        Node2 prev = root;
        int round = Integer.MAX_VALUE;
        int passesLeft = 20;
        // At most 20 walk passes, stopping once a pass or compare reports nothing left.
        do {
            // compare(null, root) is 0 once the root's marker is BASE, and walk sets exactly that
            // mark first. So a fresh root (marker null) gets one walk and the next check stops; a
            // root left in another phase, for example by countSorted, gets walked again.
            if (!(passesLeft-- > 0 && round > 0 && compare(null, prev) != 0)) {
                break;
            }
            // round is the total list size that the walk left; 0 ends the loop on the next check.
            round = walk(null, prev);
        } while (flag == 0);
        HashMap result = new HashMap<>();
        // The ranks are read after the walks, which wrote them into each parent's rank array.
        collect(prev, result);
        return result;
    }

    private void collect(Node2 node, Map result) {
        int flag = ControlFlags.flag;
        // A missing key list is created empty, so every entry's key is then null and all ranks
        // land under the null key.
        KeyList keys = node.entries.lookup(Lookups.DEFAULT);
        // The cursor walks a snapshot of the entries in hash order, so where two entries share a
        // key, which rank is kept is not fixed.
        Cursor cursor = node.entries.cursor();
        while (cursor.hasNext()) {
            Object k = keys.get(cursor.current());
            // The rank of the entry's slot; a slot that no walk numbered reads 0.
            result.put(k,
                    new Integer(node.order.ranks[cursor.current().slot()]));
            // A key that is also a record key continues into that record, so its entries are
            // collected too.
            Node2 child = (Node2) keyIndex.get(k);
            if (child != null) {
                collect(child, result);
            }
            cursor.advance();
            if (flag != 0) {
                break;
            }
        }
    }

    private Map     keyCache    = new HashMap<>();

    private Node2   keyFirst;

    private static final boolean TRACE = false;

    private ActionStepC actionStepSorter = new ActionStepC();

    /**
     * Sorts the lists of a node against its parent, numbers the sorted entries and
     * walks the node's children recursively.
     *
     * @return the summed sizes of the node and its children
     */
    private int countSorted(Node2 parent, Node2 node) {
        // With mode 0 the loops run to completion.
        int flag = Flags.mode;
        SortInfo parentInfo = parent
                != null
                ? parent.sortInfo
                : null;
        SortInfo info = node.sortInfo;
        // state and marker are the same object, so entering SORTING replaces the BASE or VISITED
        // mark, and compare(null, node) then returns 1 for this record.
        node.state.enter(Phase.SORTING);
        int total = 0;
        if (parent != null) {
            // A record with groups has its first list sorted against the parent's order before its
            // children are walked.
            int grouped = node.groups
                    != null
                    && node.groups.length
                    > 0 ? 1 : 0;
            int index;
            firstList: {
                if (grouped != 0) {
                    // The shared sorter is set just before this sort and not read after it, so the
                    // recursive calls below may reconfigure it.
                    actionStepSorter.order = parentInfo.order;
                    actionStepSorter.positions = info.positions;
                    actionStepSorter.entries = node.entryMap;
                    info.lists[0]
                            .sort(actionStepSorter);
                    index = 0;
                    // After the sort each item's position is its new index in the list: the third
                    // item gets position 2.
                    LinkedItems.Cursor cursor = info.lists[0]
                            .first();
                    do {
                        if (cursor
                                == null) {
                            break;
                        }
                        info.positions[((Item) cursor.value())
                                .getIndex()] = index;
                        cursor = cursor.next();
                        index++;
                        if (flag != 0) {
                            break firstList;
                        }
                    } while (flag == 0);
                }
                // The child pass starts from list 0 whether or not the first list was sorted.
                index = 0;
            }
            while (true) {
                int current;
                if (index < info.lists.length) {
                    current = index;
                    if (flag == 0) {
                        // A boundary is marked before every list after the first, so a record with
                        // two or more lists asks for a sort afterwards.
                        if (current > 0) {
                            info.markBoundary(index);
                        }
                        listChildren: {
                            if (node.children[index]
                                    != null) {
                                LinkedItems.Cursor cursor = node.children[index]
                                        .first();
                                do {
                                    if (cursor
                                            == null) {
                                        break;
                                    }
                                    // The sizes returned by the children add to this record's
                                    // total.
                                    total += countSorted(node,
                                            (Node2) cursor.value());
                                    cursor = cursor.next();
                                    if (flag != 0) {
                                        break listChildren;
                                    }
                                } while (flag == 0);
                            }
                            index++;
                        }
                        if (flag == 0) {
                            continue;
                        }
                        // Whether any boundary was marked, here or earlier, decides if the
                        // remaining lists are sorted.
                        current = info.needsSort()
                                ? 1 : 0;
                    }
                } else {
                    current = info.needsSort()
                            ? 1 : 0;
                }
                // the first list is skipped when it was already sorted above
                if (current != 0
                        && info.lists.length
                        - (grouped != 0 ? 1 : 0) > 0) {
                    // Sorts from list 1 when the first list was already sorted, else from list 0,
                    // up to the last. With three lists and groups, lists 1 and 2 are sorted; a
                    // single ungrouped list marks no boundary and is left as is.
                    info.sortRange(grouped
                            != 0 ? 1 : 0,
                            info.lists.length
                            - 1);
                }
                ranking: {
                    if (node.trailing
                            != null
                            && node.trailing.length
                            > 0) {
                        // Ranks start at 1 and rise only for items that have an entry, so items
                        // without one leave no gap.
                        int rank = 1;
                        LinkedItems.Cursor cursor = info.lists[info.lists.length
                                - 1]
                                .first();
                        do {
                            if (cursor
                                    == null) {
                                break;
                            }
                            Item item = (Item) cursor.value();
                            // The entry tells which slot of the parent's rank array this item
                            // fills.
                            LinkedItems.Entry entry = (LinkedItems.Entry) node.entryMap.get(item);
                            if (flag != 0) {
                                break ranking;
                            }
                            if (entry
                                    != null) {
                                // Writes into the parent's rank array, the one collect later reads
                                // for the parent's entries.
                                parentInfo.ranks[entry.getSlot()] = rank++;
                            }
                            cursor = cursor.next();
                        } while (flag == 0);
                    }
                    // The record's own size is counted after its lists are sorted; sorting does
                    // not change it.
                    total += info.size();
                }
                if (flag != 0) {
                    break;
                }
                return total;
            }
        }
        // The root call walks every layer's children but does not sort its own lists.
        int childIndex = 0;
        int result;
        while (true) {
            if (childIndex < node.childCount) {
                result = childIndex;
                if (flag != 0) {
                    break;
                }
                if (result > 0) {
                    // Boundaries marked on the root are not cleared in this pass, since no
                    // sortRange runs here.
                    info.markBoundary(childIndex);
                }
                rootChildren: {
                    if (node.children[childIndex]
                            != null) {
                        LinkedItems.Cursor cursor = node.children[childIndex]
                                .first();
                        do {
                            if (cursor
                                    == null) {
                                break;
                            }
                            total += countSorted(node,
                                    (Node2) cursor.value());
                            cursor = cursor.next();
                            if (flag != 0) {
                                break rootChildren;
                            }
                        } while (flag == 0);
                    }
                    childIndex++;
                }
                if (flag == 0) {
                    continue;
                }
            }
            // The root's result is its children's total plus its own size.
            result = total + info.size();
            break;
        }
        total = result;
        return total;
    }


    private Map cache = new HashMap();

    private static final boolean DESCENDING = false;

    /**
     * Recursive walk over the node tree; returns the sum of nodeRecord.size() for this node and every
     * descendant. A null parentNode marks the root call, which takes the second loop and uses node.length
     * rather than lists.length.
     */
    public int walk(Node2 parentNode, Node2 node) {
        KeyRecord parentRecord = parentNode != null ? parentNode.key : null;
        KeyRecord nodeRecord = node.key;

        // Marks the record first; build's compare looks for this mark on the root to stop
        // repeating the walk.
        node.marker.set(Markers.BASE);

        int count = 0;

        if (parentNode != null) {
            // A record with values has its last list sorted against the parent's order before it
            // is emptied of the others.
            boolean isList = node.values != null && node.values.length > 0;
            if (isList) {
                // The shared comparator is set right before the sort and not read after it, so the
                // recursive calls below may reconfigure it.
                step.order = parentNode.key.order;
                step.positions = nodeRecord.positions;
                step.entries = node.entries;

                nodeRecord.lists[nodeRecord.lists.length - 1].sort(step);

                /**
                 * Record the sorted position of every slot in the last list.
                 */
                int index = 0;
                for (Link slotLink = nodeRecord.lists[nodeRecord.lists.length - 1].first();
                     slotLink != null;
                     slotLink = slotLink.next()) {
                    // Each slot's position is its index in the sorted last list: the first slot
                    // gets 0.
                    nodeRecord.positions[((Slot) slotLink.value()).position()] = index;
                    index++;
                }
            }

            // Layers are handled from last to first; every list except the last is emptied before
            // that layer's children are walked.
            for (int index = nodeRecord.lists.length - 1;
                 0 <= index;
                 index--) {
                if (index < nodeRecord.lists.length - 1) {
                    nodeRecord.trim(index);
                }

                if (null != node.children[index]) {
                    for (Link child = node.children[index].first();
                         null != child;
                         child = child.next()) {
                        count += walk(node, (Node2) child.value());
                    }
                }
            }

            // When empty, the last list is dropped from the removal count if it was sorted here;
            // with two lists and isList, lastRemoved is 0.
            if (nodeRecord.isEmpty() && 0 < (nodeRecord.lists.length - (isList ? 1 : 0))) {
                // Drops the emptied lists but keeps the last one when it was sorted here. With
                // three lists and values, lastRemoved is 1, and remove(1, 0) drops lists 0 and 1
                // so one list remains; without values lastRemoved is 2 and all three go.
                int lastRemoved = nodeRecord.lists.length - (isList ? 2 : 1);

                nodeRecord.remove(lastRemoved, 0);
            }

            // Records with refs number the slots of their first list into the parent's rank array.
            if (null != node.refs && 0 < node.refs.length) {
                /**
                 * Number the slots of the first list that have an entry, starting at 1.
                 */
                int rank = 1;
                for (Link slotLink = nodeRecord.lists[0].first();
                     null != slotLink;
                     slotLink = slotLink.next()) {
                    Slot slot = (Slot) slotLink.value();
                    Target entryTarget = (Target) node.entries.get(slot);

                    if (null != entryTarget) {
                        // keys and ranks are the same array in a SortInfo, so this writes the
                        // ranks that collect reads for the parent's entries.
                        parentRecord.keys[entryTarget.index()] = rank++;
                    }
                }
            }

            // The size left after the lists were emptied and dropped, added to the children's
            // totals.
            count += nodeRecord.size();
            return count;
        }

        // The root call counts layers by the record's length rather than its list count.
        for (int index = node.length - 1;
             0 <= index;
             index--) {
            // As below the root, every list but the last is emptied. With length 2, layer 1 is
            // walked untouched, then lists[0] is cleared before its children are walked.
            if (index < node.length - 1) {
                nodeRecord.trim(index);
            }

            if (null != node.children[index]) {
                for (Link child = node.children[index].first();
                     null != child;
                     child = child.next()) {
                    count += walk(node, (Node2) child.value());
                }
            }
        }

        count += nodeRecord.size();

        return count;
    }

    // Hangs the record in the child list of the parent's layer that holds its group node; the node
    // values give each node's layer.
    private void link(Node2 parent, Node2 child) {
        // The child's id is looked up among the parent's copied nodes by id; that node is the
        // child's group node in the parent.
        Object groupNode = parent.nodeByKey.get(child.id);
        // The group node's value is its layer, so it must lie between 0 and the parent's length
        // minus one. With value 2 the child joins children[2].
        parent.children[parent.nodeValues.getInt(groupNode)].add(child);
    }

    // insert replaces a record stored under the same key, so the links below the root are pointed
    // at the records stored now.
    private void relink(Node2 root) {
        // seen keeps a record from being expanded twice when links lead to it more than once or
        // back up the hierarchy.
        Set<Node2> seen = new HashSet<>();
        Deque<Node2> open = new ArrayDeque<>();
        open.push(root);
        while (!open.isEmpty()) {
            Node2 node = open.pop();
            if (!seen.add(node)) {
                continue;
            }
            for (LinkedItems list : node.children) {
                for (LinkedItems.Cursor cell = list.first(); cell != null; cell = cell.next()) {
                    // Each child cell is pointed at the record now stored under its id; ids with
                    // no stored record keep the old record.
                    Node2 current = (Node2) map.get(((Node2) cell.value).id);
                    if (current != null) {
                        cell.value = current;
                    }
                    // The record now in the cell is the one expanded next, so replaced records are
                    // followed down, not the stale ones.
                    open.push((Node2) cell.value);
                }
            }
        }
    }

    private void afterVisit(Node2 group) {
        // Uses the same marker that build compares against BASE.
        group.marker.set(Markers.VISITED);
    }

    // 0 once the record carries the mark; a null mark stands for the one the sorted walk leaves.
    private int compare(Object mark, Node2 node) {
        // Compares the marker by reference with the mark.
        return node.marker.get() == (mark != null ? mark : Markers.BASE) ? 0 : 1;
    }

    /**
     * A value that is ordered by its key.
     */
    interface SortKey {
        int key();
    }

    /**
     * Orders the values of a list by the order of their entries in the parent record; values without
     * an entry come first, in the order of their recorded positions.
     */
    static final class ActionStepC implements Comparator<Object> {
        /**
         * Rank of each entry slot in the parent, indexed by an entry's index.
         */
        int[] order;
        /**
         * Position of each value without an entry, indexed by the slot position or item index.
         */
        int[] positions;
        /**
         * Maps each value to its entry; only values with an entry are ordered by the parent's
         * order.
         */
        Map entries;

        public int compare(Object first, Object second) {
            Target firstEntry = (Target) entries.get(first);
            Target secondEntry = (Target) entries.get(second);
            if (firstEntry != null && secondEntry != null) {
                // Two values with entries compare by the parent's order at their entry indexes:
                // order values 4 and 1 put the second value first.
                return Integer.compare(order[firstEntry.index()], order[secondEntry.index()]);
            }
            if (firstEntry != null || secondEntry != null) {
                // The value with an entry is the greater one, so it sorts after the value without.
                return firstEntry != null ? 1 : -1;
            }
            // Both lack an entry, so their recorded positions decide; equal positions keep the
            // list order because the sort is stable.
            return Integer.compare(positions[indexOf(first)], positions[indexOf(second)]);
        }

        // The lists hold slots or items.
        private static int indexOf(Object value) {
            // Any other value type fails the cast to Item with ClassCastException.
            return value instanceof Slot ? ((Slot) value).position() : ((Item) value).getIndex();
        }
    }

    /**
     * The record of one group: a copy of its graph with the nodes that connect it above and below,
     * and the lists, entries and ranks that the walks fill.
     */
    static final class Node2 {
        final SortOwner owner;
        final Object id;
        final MutableGraph graph;
        final DataMap nodeValues;
        /**
         * Number of layers; sizes the child lists, the sorted lists and the partition columns.
         */
        final int length;
        /**
         * The copies of the first node list given to insert; visit treats them as upper nodes.
         */
        final Node[] keys;
        /**
         * The copies of the second node list given to insert; visit treats them as lower nodes.
         */
        final Node[] lowerKeys;
        /**
         * Copied nodes by id; link uses it to find a child's group node in this record.
         */
        final Map nodeByKey;
        final Map edgeByKey;
        // The edge that connects each upper or lower node to the group.
        final DataMap edgeMap;
        /**
         * Its arrays are sized by the copy's node count at construction, so any index into them
         * must stay below that count.
         */
        final SortInfo sortInfo;
        // The same sorted lists under the names the other walks use.
        final KeyRecord key;
        final SortInfo order;
        final Marker marker = new Marker();
        /**
         * Same object as marker, so a phase entered here replaces the mark.
         */
        final Marker state = marker;
        final Entries entries = new Entries();
        /**
         * Same map as entries, seen as a plain map by countSorted.
         */
        final Map entryMap = entries;
        final LinkedItems[] children;
        final int childCount;
        final TableSet source = new TableSet();
        final PartitionInfo partitionInfo;
        /**
         * Filled by build(Node2); null until then.
         */
        ItemList[] tablePartition;
        /**
         * values, groups, refs and trailing stay null unless assigned; the walks treat null the
         * same as empty.
         */
        Object[] values;
        Object[] groups;
        Object[] refs;
        Object[] trailing;

        Node2(SortOwner owner, Object id, MutableGraph graph, DataMap nodeValues, int length,
                Node[] keys, Node[] lowerKeys, Map nodeByKey, Map edgeByKey) {
            this.owner = owner;
            this.id = id;
            this.graph = graph;
            this.nodeValues = nodeValues;
            this.length = length;
            this.keys = keys;
            this.lowerKeys = lowerKeys;
            this.nodeByKey = nodeByKey;
            this.edgeByKey = edgeByKey;
            edgeMap = graph.createMap();
            // One list per layer and one slot per copied node: length 3 with 10 nodes gives 3
            // lists and arrays of 10.
            sortInfo = new SortInfo(length, graph.nodeCount());
            key = sortInfo;
            order = sortInfo;
            // One empty child list per layer, filled by link.
            children = new LinkedItems[length];
            for (int i = 0; i < length; i++) {
                children[i] = new LinkedItems();
            }
            childCount = length;
            partitionInfo = new PartitionInfo(length);
        }
    }

    /**
     * The sorted lists of a record, with the order, the positions and the ranks of their values.
     */
    static class KeyRecord {
        int[] order;
        int[] positions;
        /**
         * In a SortInfo this array is also the rank array.
         */
        int[] keys;
        LinkedItems[] lists;

        KeyRecord(int listCount, int size) {
            order = new int[size];
            positions = new int[size];
            keys = new int[size];
            lists = new LinkedItems[listCount];
            for (int i = 0; i < listCount; i++) {
                lists[i] = new LinkedItems();
            }
        }

        /**
         * Sums the current sizes of all lists, so it drops as lists are emptied or removed.
         */
        int size() {
            int size = 0;
            for (LinkedItems list : lists) {
                size += list.size();
            }
            return size;
        }

        boolean isEmpty() {
            return size() == 0;
        }

        // Empties a list whose values have been handed on.
        void trim(int index) {
            // Empties the list but keeps its place, so list indexes stay stable.
            lists[index].clear();
        }

        // Drops the lists from one index to the other, both included.
        void remove(int from, int to) {
            // The ends may come in either order and are both included.
            int low = Math.min(from, to);
            int high = Math.max(from, to);
            // Out-of-range ends make the array sizes or copies throw.
            LinkedItems[] kept = new LinkedItems[lists.length - (high - low + 1)];
            System.arraycopy(lists, 0, kept, 0, low);
            // The lists after the dropped range move down to close the gap.
            System.arraycopy(lists, high + 1, kept, low, lists.length - high - 1);
            lists = kept;
        }
    }

    /**
     * A key record as the grouped walk sees it: its keys are ranks, and a boundary marked before a
     * list asks for the lists to be sorted again.
     */
    static final class SortInfo extends KeyRecord {
        final int[] ranks;
        private final BitSet boundaries = new BitSet();

        SortInfo(int listCount, int size) {
            super(listCount, size);
            // ranks names the same array as keys, so writes through either are seen by both.
            ranks = keys;
        }

        /**
         * Marks persist until sortRange clears them.
         */
        void markBoundary(int index) {
            boundaries.set(index);
        }

        boolean needsSort() {
            return !boundaries.isEmpty();
        }

        // Sorts the lists in the range, both ends included, by the positions of their items.
        void sortRange(int from, int to) {
            for (int i = from; i <= to; i++) {
                // Items are ordered by their recorded positions; items never given a position read
                // 0 and keep their relative order.
                lists[i].sort(Comparator.comparingInt(item -> positions[((Item) item).getIndex()]));
            }
            // Clears all marks, not only those within the sorted range.
            boundaries.clear();
        }
    }

    /**
     * A linked list of values that sorts in place.
     */
    static final class LinkedItems {
        private Cursor first;
        private Cursor last;
        private int size;

        /**
         * Appends in constant time; duplicates are kept.
         */
        void add(Object value) {
            Cursor cell = new Cursor(value);
            // An empty list gets its first cell here; otherwise the new cell follows the last.
            if (last == null) {
                first = cell;
            } else {
                last.next = cell;
            }
            last = cell;
            size++;
        }

        Cursor first() {
            return first;
        }

        int size() {
            return size;
        }

        /**
         * Drops the cells; cursors held elsewhere keep their old links.
         */
        void clear() {
            first = last = null;
            size = 0;
        }

        // A stable sort: the cells stay, their values move.
        void sort(Comparator<Object> comparator) {
            // Values are copied out, sorted and written back into the same cells, so cursors held
            // elsewhere see the new values in place and the size is unchanged.
            List<Object> sorted = new ArrayList<>(size);
            for (Cursor cell = first; cell != null; cell = cell.next) {
                sorted.add(cell.value);
            }
            sorted.sort(comparator);
            int i = 0;
            for (Cursor cell = first; cell != null; cell = cell.next) {
                cell.value = sorted.get(i++);
            }
        }

        /**
         * A cell of the list.
         */
        static final class Cursor implements Link {
            /**
             * Mutable so sort and relink can replace a cell's value without relinking cells.
             */
            Object value;
            Cursor next;

            Cursor(Object value) {
                this.value = value;
            }

            public Object value() {
                return value;
            }

            public Cursor next() {
                return next;
            }
        }

        /**
         * The entry of a value: the slot it fills in the parent record.
         */
        static final class Entry implements Target {
            /**
             * The slot in the parent record's arrays that this entry fills.
             */
            private final int slot;

            Entry(int slot) {
                this.slot = slot;
            }

            int getSlot() {
                return slot;
            }

            int slot() {
                return getSlot();
            }

            /**
             * index, slot and getSlot all return the slot, serving the different callers.
             */
            public int index() {
                return getSlot();
            }
        }
    }

    /**
     * Walks the entries of a record.
     */
    interface Cursor {
        boolean hasNext();

        /**
         * Values must be LinkedItems.Entry; the entries cursor casts each one.
         */
        LinkedItems.Entry current();

        void advance();
    }

    /**
     * The entries of a record by the value they stand for, with the key lists that name them.
     */
    static final class Entries extends HashMap<Object, Object> {
        /**
         * One key list per name, created on first lookup.
         */
        private final Map<Object, KeyList> keyLists = new HashMap<>();

        KeyList lookup(Object name) {
            return keyLists.computeIfAbsent(name, n -> new KeyList());
        }

        Cursor cursor() {
            // Snapshot of the values at the time of the call; entries added later are not seen by
            // this cursor.
            Object[] all = values().toArray();
            return new Cursor() {
                private int i;

                public boolean hasNext() {
                    return i < all.length;
                }

                public LinkedItems.Entry current() {
                    // Valid only while hasNext is true; past the end the array read throws.
                    return (LinkedItems.Entry) all[i];
                }

                public void advance() {
                    i++;
                }
            };
        }
    }

    /**
     * The key that each entry stands for.
     */
    static final class KeyList extends HashMap<Object, Object> {
    }

    /**
     * The key that each link names.
     */
    static final class KeyTable extends HashMap<Object, Object> {
    }

    /**
     * The key tables of a record by name.
     */
    static final class TableSet extends HashMap<Object, KeyTable> {
        KeyTable lookup(Object name) {
            // Creates and stores an empty table on the first lookup of a name.
            return computeIfAbsent(name, n -> new KeyTable());
        }
    }

    /**
     * The columns of a record, each a list of links to the keys of other records.
     */
    static final class PartitionInfo {
        final LinkedItems[] columns;

        PartitionInfo(int count) {
            // One empty column per layer, matching the record's length.
            columns = new LinkedItems[count];
            for (int i = 0; i < count; i++) {
                columns[i] = new LinkedItems();
            }
        }
    }

    /**
     * The mark or phase a record is in.
     */
    static final class Marker {
        private Object value;

        void set(Object value) {
            this.value = value;
        }

        Object get() {
            return value;
        }

        /**
         * Same as set; state and marker share this object, so a phase and a mark replace each
         * other.
         */
        void enter(Object phase) {
            set(phase);
        }
    }

    /**
     * A layout graph that a group is copied into.
     */
    static final class MutableGraph extends LayoutGraph {
        DataMap createMap() {
            // The map is not registered on the graph; insert registers the maps it needs under
            // their keys.
            return new DataMap();
        }

        DataMap getDataMap(Object key) {
            // The provider must be a DataMap or the cast fails.
            return (DataMap) getDataProvider(key);
        }

        // The record keys that the nodes link to, kept as node data under the key.
        LinkMap linksFor(Object key) {
            DataProvider links = getDataProvider(key);
            // The provider is read once when this is called; with none registered every node maps
            // to null.
            return node -> links != null ? links.get(node) : null;
        }

        // Walks the nodes, the keys of the links.
        LinkCursor cursor() {
            // Each call starts a fresh walk over the nodes, in the graph's node order.
            NodeCursor nodes = nodes();
            return new LinkCursor() {
                public boolean hasNext() {
                    return nodes.ok();
                }

                public Object key() {
                    return nodes.node();
                }

                public void advance() {
                    nodes.next();
                }
            };
        }
    }

    /**
     * The record key that each node links to.
     */
    interface LinkMap {
        Object get(Object node);
    }

    /**
     * Walks the nodes whose links a record follows.
     */
    interface LinkCursor {
        boolean hasNext();

        Object key();

        void advance();
    }
}
