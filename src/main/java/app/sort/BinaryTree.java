/*
 * Rewrites a layered graph so that edges sharing a source group id or a target group id run
 * through zero-sized group nodes held in newly inserted layers, and also keeps a two-map key
 * lookup and a set of held references that clear() drops. build walks the layer list and the
 * parallel layerInfos list in step, adds a source-group layer and a target-group layer between a
 * layer and the next one when needed, and deletes the replaced edges at the end. GroupInfo records
 * chain groups of the same id across layers, so a target group found later can join a source group
 * opened earlier. build reads the graph and most of its maps from fields, so those must be set
 * before it runs.
 */
package app.sort;

import common.graph.NodeData;
import core.tree.Item;
import graph.base.CellList;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeMap;
import graph.base.ListCell;
import graph.base.Node;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.layer.NodeLayer;
import graph.layout.LayoutGraph;
import graph.layout.LayoutNode;
import graph.model.BinaryTreeNode;
import graph.model.Layer;
import graph.model.LayerNode;
import graph.model.NodeBase;
import graph.source.RestDataNode;
import graphlib.util.Keys;
import tree.model.RootNode;
import tree.model.SizeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class BinaryTree {
    private core.tree.Node left;
    private core.tree.Node right;
    private Item value;

	/**
	 * The nodes, layers, connectors and edge of one source/target group pairing.
	 * Raw Map and Set types: element types are not checked, so readers must cast what they take
	 * out.
	 */
	private Map nodeIndex;
	private Set targetNodes;
	private Set sourceNodes;
	private Layer sourceLayer;
	private Connector sourceConnector;
	private LayoutNode layoutNode;
	private Node node;
	private Connector targetConnector;
	private Layer targetLayer;
	private Connector connector;
	private Edge edge;

	// Names of the group node layers, nodes, edges and connectors.
	static final String SOURCE_GROUP_NODE_LAYER = "SourceGroupNodeLayer";
	static final String TARGET_GROUP_NODE_LAYER = "TargetGroupNodeLayer";

	/**
	 * build writes these same strings as literals in its Keys calls instead of reading these
	 * constants, so a renamed key must be changed in both places to keep the keys matching.
	 */
	static final String SOURCE_GROUP_NODE = "SourceGroupNode";
	static final String TARGET_GROUP_NODE = "TargetGroupNode";
	static final String GROUP_NODE_CONNECTOR_EDGE = "GroupNodeConnectorEdge";
	static final String SOURCE_GROUP_NODE_CONNECTOR = "SourceGroupNodeConnector";
	static final String TARGET_GROUP_NODE_CONNECTOR = "TargetGroupNodeConnector";
	/**
	 * These names head the Keys.triple of a replacement edge that skips the other end's group: one
	 * joins a source group node straight to the original target, the other joins the original
	 * source straight to a target group node.
	 */
	static final String SIMPLE_SOURCE_GROUP_NODE_CONNECTOR = "SimpleSourceGroupNodeConnector";
	static final String SIMPLE_TARGET_GROUP_NODE_CONNECTOR = "SimpleTargetGroupNodeConnector";

    private Set nodes;
    
    /**
     * コンストラクタ
     * @param dataNode データノード
     * @param left 左エントリ
     * @param root ルートノード
     * @param right 右エントリ
     * @param firstLink 一つ目のリンク
     * @param secondLink 二つ目のリンク
     * @param firstLayerNode 一つ目のレイヤーノード
     * @param secondLayerNode 二つ目のレイヤーノード
     */
    public BinaryTree(RestDataNode dataNode, BinaryTreeNode left, NodeBase root, BinaryTreeNode right,
            NodeLink firstLink, NodeLink secondLink, LayerNode firstLayerNode, LayerNode secondLayerNode) {
        // The constructor only stores its arguments and builds no tree. When the check below
        // fails, nodeGroup and nodeLayer keep null, so code reading them must allow for that.
        this.root = root;
        this.dataNode = dataNode;
        this.firstLink = firstLink;
        this.secondLink = secondLink;
        this.left = left;
        this.right = right;
        this.firstLayerNode = firstLayerNode;
        this.secondLayerNode = secondLayerNode;
        // レイヤー名に対応するノードがある場合のみレイヤーを構築する
        if (dataNode.nodes(NodeLayers.LAYER_NAME)
                != null) {
            nodeGroup = dataNode.nodeGroup();
            // The layer gets the data node's group, the data node itself and the same layer name
            // that the check above used.
            nodeLayer = new NodeLayer(nodeGroup,
                    dataNode,
                    NodeLayers.LAYER_NAME);
        }
    }

    /**
     * contains and find read this map first. Its keys are Key values, and find casts its values to
     * TreeNode.
     */
    private Map primary;

    /**
     * find reads this map only when primary has no node for the key, so a key present in both maps
     * resolves to primary's node.
     */
    private Map fallback;

    /**
     * init overwrites root, nodes, size and height with the given values and checks none of them,
     * so null arguments are stored as given.
     */
    public void init(RootNode root, Level nodes,
                      SizeInfo size, Level height) {
        this.root = root;
        this.nodes = nodes;
        this.size = size;
        this.height = height;
    }

    /**
     * The result is fixed at true and does not depend on what primary or fallback hold.
     */
    public boolean isEmpty() 
    {
        return true;
    }

    /**
     * A key counts as present even when it maps to null. find treats that same case as absent and
     * returns null.
     */
    public boolean contains(Key key)
    {
        return primary.containsKey(key) 
                || fallback.containsKey(key);
    }

    // Looks the key up in the primary map first, then in the fallback map.
    public Object find(Key key) 
    {
        TreeNode node = 
            (TreeNode) primary.get(key); 
        if (node == null) 
        {
            node = (TreeNode) fallback.get(key);
        }
        // The result is the node's value field, so null means either no node under the key or a
        // node whose value is null.
        return node == null ? null : node.value;
    }

    /**
     * Adds layers of group nodes so that edges sharing a source group or a target group
     * are routed through a common group node.
     */
    public void build(CellList layers)
    {
        // runtime switch; when non-zero the loops below stop early
        int flag = RuntimeFlags.value;
        // Node type map of the graph; each group node created below is tagged GROUP_NODE through
        // it.
        NodeMap nodeTypes = NodeTypes.nodeDataMap(graph);
        // Replaced original edges are collected here and removed only after every layer is done,
        // so the out-edge and in-edge walks and the per-edge maps still see them throughout the
        // pass.
        ArrayList edgesToRemove = new ArrayList<>(255);
        // One edge can belong to both a source group and a target group and so is met in both
        // passes; add returns false the second time, which keeps it from entering edgesToRemove
        // twice.
        Set handledEdges = new HashSet<>();
        // The output lists and name maps are recreated on each call, so a second build does not
        // mix its groups with the first.
        sourceGroups = new CellList();
        targetGroups = new CellList();
        sourceLayerIndices = new CellList();
        targetLayerIndices = new CellList();
        // nodeNames maps each source group node to its GroupInfo, and connectorNames maps each
        // target group node to its GroupInfo.
        nodeNames = new HashMap<>();
        connectorNames = new HashMap<>();
        // Running index written into layerIndexMap, counting original and inserted layers alike.
        // Example: for layers A and B where A's out-edges and B's in-edges are both grouped, A
        // gets 0, the source-group layer 1, the target-group layer 2 and B 3.
        int layerIndex = 0;
        // Maps a group id to the latest source GroupInfo whose edges still wait for a target
        // group. Entries outlive the round that made them, so a later layer can extend the chain
        // or join it.
        Map openSourceGroups = new HashMap<>();
        // Maps a group id to the latest target GroupInfo, so target groups of one id in successive
        // layers are linked as previous and next.
        Map targetGroupsById = new HashMap<>();
        // groupsById finds a layer's GroupInfo by id, while layerGroups keeps the order in which
        // the ids were first seen. Both are cleared before each pass.
        Map groupsById = new HashMap<>();
        List layerGroups = new ArrayList<>(255);
        // flaggedConstraints collects constraints with flag bit 1 set and binds them to a
        // connector edge. In the target pass, groupConstraints gathers those whose low three flag
        // bits equal 2. otherConstraints holds the rest, which go to replacement edges.
        List flaggedConstraints = new ArrayList<>();
        List groupConstraints = new ArrayList<>();
        new ArrayList<>();
        List otherConstraints = new ArrayList<>();
        // layerInfoCell moves in step with layerCell. Every inserted layer also gets an inserted
        // info cell, so the two lists keep the same length and order.
        ListCell layerInfoCell = layerInfos.firstCell();
        ListCell layerCell = layers.firstCell();
        // lhs and rhs serve as scratch values for comparisons, and at the end they give the index
        // of the last edge to remove.
        int lhs;
        int rhs;
        // Each round pairs the current layer with the one after it. The loop ends when the current
        // layer has no successor.
        layerLoop: while (true) {
            ListCell nodeCell;
            lastLayer: {
                Object current;
                scan: {
                    // The final layer has no next layer to pair with, so it goes to the tail code,
                    // which only records its layer index.
                    if (layerCell.next() != null) {
                        NodeList layer = (NodeList) layerCell.getInfo();
                        NodeList nextLayer = (NodeList) layerCell.next().getInfo();
                        groupsById.clear();
                        layerGroups.clear();
                        nodeCell = layer.firstCell();
                        if (flag != 0) {
                            break lastLayer;
                        }
                        // group the out-edges of this layer by their source group
                        ListCell cell = nodeCell;
                        sourceNodes: while (cell != null) {
                            Node node = (Node) cell.getInfo();
                            // The original node gets its index before any group layer after it is
                            // counted.
                            layerIndexMap.setInt(node, layerIndex);
                            current = node.firstOutEdge();
                            if (flag != 0) {
                                break scan;
                            }
                            Object edge = current;
                            while (true) {
                                if (edge != null) {
                                    // Edges with no source group id join no group and keep their
                                    // direct route in this pass.
                                    Object groupId = sourceGroupIds.get(edge);
                                    current = groupId;
                                    if (flag != 0) {
                                        break;
                                    }
                                    if (current != null) {
                                        GroupInfo info = (GroupInfo) groupsById.get(groupId);
                                        if (info == null) {
                                            info = new GroupInfo(groupId);
                                            groupsById.put(groupId, info);
                                            // layerGroups keeps first-seen order. The loop below
                                            // walks it from the end, so group nodes are made in
                                            // reverse order of discovery.
                                            layerGroups.add(info);
                                        }
                                        // Edges are gathered node by node and, within a node, in
                                        // out-edge order, so edges from the same source node sit
                                        // next to each other in info.edges. The connector sharing
                                        // below relies on that.
                                        info.edges.add(edge);
                                    }
                                    edge = ((Edge) edge).nextOutEdge();
                                    if (flag == 0) {
                                        continue;
                                    }
                                }
                                cell = cell.next();
                                if (flag != 0) {
                                    break sourceNodes;
                                }
                                continue sourceNodes;
                            }
                            break scan;
                        }
                        // A source-group layer is added only when at least one out-edge of this
                        // layer has a source group id.
                        if (groupsById.size() > 0) {
                            layerIndex++;
                            NodeList groupLayer = new NodeList();
                            // layerCell moves to the inserted cell. The step at the end of the
                            // round then calls next() from there to reach the following original
                            // layer, and the target-group layer inserted below lands after this
                            // one.
                            layerCell = layers.insert(groupLayer, layerCell);
                            // The inserted info wraps the info of the current layer, the one the
                            // grouped edges leave from.
                            layerInfoCell = layerInfos.insert(Keys.single("SourceGroupNodeLayer",
                                    layerInfoCell.getInfo()),
                                    layerInfoCell);
                            // The index of the inserted layer is stored so callers can find the
                            // source-group layers later.
                            sourceLayerIndices.add(new Integer(layerIndex));
                            int groupIndex = layerGroups.size() - 1;
                            sourceGroupLoop: while (groupIndex >= 0) {
                                GroupInfo info = (GroupInfo) layerGroups.get(groupIndex);
                                sourceGroups.add(info);
                                Node groupNode = graph.createNode();
                                nodeTypes.set(groupNode,
                                        NodeTypes.GROUP_NODE);
                                current = nodeKeys;
                                if (flag != 0) {
                                    break scan;
                                }
                                if (current != null) {
                                    nodeKeys.set(groupNode,
                                            Keys.pair("SourceGroupNode",
                                            info.groupId,
                                            layerInfoCell.getInfo()));
                                }
                                info.groupNode = groupNode;
                                // Group nodes are given zero width and height so they add no
                                // extent of their own to the layout.
                                graph.getLayout(groupNode)
                                        .setSize(0.0, 0.0);
                                nodeNames.put(groupNode,
                                        info);
                                groupLayer.add(groupNode);
                                layerIndexMap.setInt(groupNode,
                                        layerIndex);
                                // An open group of the same id from an earlier layer is continued:
                                // an edge joins the old group node to the new one, and the old
                                // pending edges move over so a later target join starts from the
                                // newest group node. Example: g open at index 1 with pending [e1]
                                // and met again at index 5: an edge g@1 to g@5 is made, g@5 takes
                                // [e1], and g@1's list is set to null.
                                GroupInfo previousInfo = (GroupInfo) openSourceGroups.get(info.groupId);
                                if (previousInfo != null) {
                                    Edge groupEdge = graph.createEdge(previousInfo.groupNode,
                                            groupNode);
                                    if (edgeKeys != null) {
                                        edgeKeys.set(groupEdge,
                                                Keys.pair("GroupNodeConnectorEdge",
                                                nodeKeys.get(previousInfo.groupNode),
                                                nodeKeys.get(groupNode)));
                                    }
                                    info.inEdge = groupEdge;
                                    previousInfo.outEdge = groupEdge;
                                    info.previous = previousInfo;
                                    previousInfo.next = info;
                                    info.pendingEdges.addAll(previousInfo.pendingEdges);
                                    previousInfo.pendingEdges.clear();
                                    // The old info is replaced in openSourceGroups at the end of
                                    // this group, because the moved edges leave the new pending
                                    // list non-empty.
                                    previousInfo.pendingEdges = null;
                                }
                                // One connector edge from a source node to the group node is
                                // shared by all consecutive edges of that node in the group.
                                Edge connectorEdge = null;
                                flaggedConstraints.clear();
                                ListCell edgeCell = info.edges.firstCell();
                                while (true) {
                                    if (edgeCell != null) {
                                        Edge original = (Edge) edgeCell.getInfo();
                                        otherConstraints.clear();
                                        Node endNode = original.source();
                                        current = connectorEdge;
                                        if (flag != 0) {
                                            break;
                                        }
                                        // A new connector is made when the source node changes.
                                        // Example: edges a to x, a to y and b to z in one group
                                        // give two connectors, a to G and b to G.
                                        if (current == null
                                                || endNode
                                                != connectorEdge.source()) {
                                            // Flagged constraints gathered for the previous
                                            // connector are attached to it before it is replaced,
                                            // so each connector gets only the constraints of its
                                            // own edges.
                                            if (flaggedConstraints.size() > 0
                                                    && connectorEdge
                                                    != null) {
                                                assignedConstraints.set(connectorEdge,
                                                        flaggedConstraints.toArray(new EdgeConstraint[flaggedConstraints.size()]));
                                                flaggedConstraints.clear();
                                            }
                                            connectorEdge = graph.createEdge(endNode,
                                                    groupNode);
                                            if (edgeKeys != null) {
                                                edgeKeys.set(connectorEdge,
                                                        Keys.pair("SourceGroupNodeConnector",
                                                        originalNodeKeys.get(endNode),
                                                        nodeKeys.get(groupNode)));
                                            }
                                            // The original's source point and source-end data move
                                            // to the connector, which now starts where the
                                            // original did.
                                            graph.setSourcePoint(connectorEdge,
                                                    graph.getSourcePoint(original));
                                            sourceEdgeData.set(connectorEdge,
                                                    sourceEdgeData.get(original));
                                        }
                                        sourceConstraints: {
                                            // Without a constraint map nothing is read, and the
                                            // lists stay empty.
                                            if (assignedConstraints != null) {
                                                EdgeConstraint[] constraints = (EdgeConstraint[]) originalConstraints.get(original);
                                                if (constraints != null
                                                        && constraints.length > 0) {
                                                    // Constraints are scanned from last to first, so
                                                    // each list holds them in reverse of the original
                                                    // array order.
                                                    int constraintIndex = constraints.length - 1;
                                                    do {
                                                        if (constraintIndex < 0) {
                                                            break;
                                                        }
                                                        // Flag bit 1 decides the list: set means the
                                                        // constraint goes with the connector edge, clear
                                                        // means it goes with the replacement edge.
                                                        int flagBit = constraints[constraintIndex].getFlags() & 1;
                                                        if (flag != 0) {
                                                            break sourceConstraints;
                                                        }
                                                        if (flagBit != 0) {
                                                            flaggedConstraints.add(constraints[constraintIndex]);
                                                            if (flag != 0) {
                                                                otherConstraints.add(constraints[constraintIndex]);
                                                            }
                                                        } else {
                                                            otherConstraints.add(constraints[constraintIndex]);
                                                        }
                                                        constraintIndex--;
                                                    } while (flag == 0);
                                                }
                                            }
                                            // An edge with no target group is rerouted now, from
                                            // the group node to its original target. An edge with
                                            // a target group stays pending until the target pass
                                            // joins it.
                                            if (targetGroupIds.get(original) == null) {
                                                Edge replacement = graph.createEdge(groupNode,
                                                        original.target());
                                                if (edgeKeys != null) {
                                                    edgeKeys.set(replacement,
                                                            Keys.triple("SimpleSourceGroupNodeConnector",
                                                            originalEdgeKeys.get(original),
                                                            nodeKeys.get(groupNode),
                                                            originalNodeKeys.get(original.target())));
                                                }
                                                graph.setTargetPoint(replacement,
                                                        graph.getTargetPoint(original));
                                                targetEdgeData.set(replacement,
                                                        targetEdgeData.get(original));
                                                // replacementEdges records which new edge stands for
                                                // each original in this group.
                                                info.replacementEdges.put(original,
                                                        replacement);
                                                if (otherConstraints.size() > 0) {
                                                    assignedConstraints.set(replacement,
                                                            otherConstraints.toArray(new EdgeConstraint[otherConstraints.size()]));
                                                    if (flag != 0) {
                                                        info.pendingEdges.add(original);
                                                    }
                                                }
                                            } else {
                                                info.pendingEdges.add(original);
                                            }
                                        }
                                        // Only the first group to handle an edge adds it to the
                                        // removal list.
                                        if (handledEdges.add(original)) {
                                            edgesToRemove.add(original);
                                        }
                                        edgeCell = edgeCell.next();
                                        if (flag == 0) {
                                            continue;
                                        }
                                    }
                                    // After the loop, the last connector still holds its flagged
                                    // constraints, and this step attaches them.
                                    if (flaggedConstraints.size() > 0
                                            && connectorEdge
                                            != null) {
                                        assignedConstraints.set(connectorEdge,
                                                flaggedConstraints.toArray(new EdgeConstraint[flaggedConstraints.size()]));
                                        flaggedConstraints.clear();
                                    }
                                    // Only groups with pending edges stay open. A group whose
                                    // edges were all routed directly is not joined by any later
                                    // group of the same id.
                                    if (!info.pendingEdges.isEmpty()) {
                                        openSourceGroups.put(info.groupId,
                                                info);
                                    }
                                    groupIndex--;
                                    if (flag != 0) {
                                        break sourceGroupLoop;
                                    }
                                    continue sourceGroupLoop;
                                }
                                break scan;
                            }
                        }
                        // group the in-edges of the next layer by their target group
                        groupsById.clear();
                        // The target pass reuses the same per-layer scratch structures, so they
                        // are cleared again.
                        layerGroups.clear();
                        ListCell nextCell = nextLayer.firstCell();
                        // In-edges of the next layer's nodes are grouped by target group id, in
                        // node order and then in-edge order, so edges into the same node sit next
                        // to each other.
                        targetNodes: while (nextCell != null) {
                            current = ((Node) nextCell.getInfo()).firstInEdge();
                            if (flag != 0) {
                                break scan;
                            }
                            Object edge = current;
                            while (true) {
                                if (edge != null) {
                                    // Edges without a target group id are left alone here. If they
                                    // were in a source group, the source pass already rerouted
                                    // them.
                                    Object groupId = targetGroupIds.get(edge);
                                    current = groupId;
                                    if (flag != 0) {
                                        break;
                                    }
                                    if (current != null) {
                                        GroupInfo info = (GroupInfo) groupsById.get(groupId);
                                        if (info == null) {
                                            info = new GroupInfo(groupId);
                                            groupsById.put(groupId, info);
                                            layerGroups.add(info);
                                        }
                                        info.edges.add(edge);
                                    }
                                    edge = ((Edge) edge).nextInEdge();
                                    if (flag == 0) {
                                        continue;
                                    }
                                }
                                nextCell = nextCell.next();
                                if (flag != 0) {
                                    break targetNodes;
                                }
                                continue targetNodes;
                            }
                            break scan;
                        }
                        // A target-group layer is added only when some in-edge of the next layer
                        // has a target group id.
                        if (groupsById.size() > 0) {
                            layerIndex++;
                            NodeList groupLayer = new NodeList();
                            // The new layer is inserted at layerCell, which by now may be the
                            // source-group layer, so the order is layer, source groups, target
                            // groups, next layer.
                            layerCell = layers.insert(groupLayer, layerCell);
                            // The inserted info wraps the info of the next layer, the one the
                            // grouped edges enter, reached through next() from the current info
                            // cell.
                            layerInfoCell = layerInfos.insert(Keys.single("TargetGroupNodeLayer",
                                    layerInfoCell.next().getInfo()),
                                    layerInfoCell);
                            // The index of the inserted layer is stored so callers can find the
                            // target-group layers later.
                            targetLayerIndices.add(new Integer(layerIndex));
                            int groupIndex = layerGroups.size() - 1;
                            targetGroupLoop: while (groupIndex >= 0) {
                                GroupInfo info = (GroupInfo) layerGroups.get(groupIndex);
                                targetGroups.add(info);
                                Node groupNode = graph.createNode();
                                current = nodeKeys;
                                if (flag != 0) {
                                    break scan;
                                }
                                if (current != null) {
                                    nodeKeys.set(groupNode,
                                            Keys.pair("TargetGroupNode",
                                            info.groupId,
                                            layerInfoCell.getInfo()));
                                }
                                nodeTypes.set(groupNode,
                                        NodeTypes.GROUP_NODE);
                                info.groupNode = groupNode;
                                graph.getLayout(groupNode)
                                        .setSize(0.0, 0.0);
                                connectorNames.put(groupNode,
                                        info);
                                groupLayer.add(groupNode);
                                layerIndexMap.setInt(groupNode,
                                        layerIndex);
                                // Target groups of one id are only linked as previous and next
                                // here. The edges between them are made lazily by the walk below,
                                // and only where a source group lies further up.
                                GroupInfo previousInfo = (GroupInfo) targetGroupsById.get(info.groupId);
                                if (previousInfo != null) {
                                    previousInfo.next = info;
                                    info.previous = previousInfo;
                                }
                                targetGroupsById.put(info.groupId,
                                        info);
                                // One connector edge from the group node to a target node is
                                // shared by all consecutive edges into that node.
                                Edge connectorEdge = null;
                                groupConstraints.clear();
                                ListCell edgeCell = info.edges.firstCell();
                                while (true) {
                                    if (edgeCell != null) {
                                        // flagged and other lists are per edge here, while
                                        // groupConstraints stays per connector.
                                        otherConstraints.clear();
                                        flaggedConstraints.clear();
                                        Edge original = (Edge) edgeCell.getInfo();
                                        Node endNode = original.target();
                                        current = connectorEdge;
                                        if (flag != 0) {
                                            break;
                                        }
                                        // A new connector is made when the target node changes.
                                        if (current == null
                                                || endNode
                                                != connectorEdge.target()) {
                                            // Constraints gathered for the previous connector are
                                            // attached to it before it is replaced.
                                            if (groupConstraints.size() > 0
                                                    && connectorEdge
                                                    != null) {
                                                assignedConstraints.set(connectorEdge,
                                                        groupConstraints.toArray(new EdgeConstraint[groupConstraints.size()]));
                                                groupConstraints.clear();
                                            }
                                            // The connector carries the original's target point
                                            // and target-end data, since it now ends where the
                                            // original did.
                                            connectorEdge = graph.createEdge(groupNode,
                                                    endNode);
                                            if (edgeKeys != null) {
                                                edgeKeys.set(connectorEdge,
                                                        Keys.pair("TargetGroupNodeConnector",
                                                        nodeKeys.get(groupNode),
                                                        originalNodeKeys.get(endNode)));
                                            }
                                            graph.setTargetPoint(connectorEdge,
                                                    graph.getTargetPoint(original));
                                            targetEdgeData.set(connectorEdge,
                                                    targetEdgeData.get(original));
                                        }
                                        if (assignedConstraints != null) {
                                            EdgeConstraint[] constraints = (EdgeConstraint[]) originalConstraints.get(original);
                                            if (constraints != null
                                                    && constraints.length > 0) {
                                                int constraintIndex = constraints.length - 1;
                                                do {
                                                    if (constraintIndex < 0) {
                                                        break;
                                                    }
                                                    // Low three bits equal to 2 send a constraint to the
                                                    // connector. Otherwise bit 1 decides between flagged
                                                    // and other. Example: flags 2 and 10 go to
                                                    // groupConstraints, 3 goes to flaggedConstraints, 4
                                                    // goes to otherConstraints.
                                                    byte bits = constraints[constraintIndex].getFlags();
                                                    lhs = bits & 7;
                                                    rhs = 2;
                                                    if (flag != 0) {
                                                        break layerLoop;
                                                    }
                                                    classify: {
                                                        if (lhs == rhs) {
                                                            groupConstraints.add(constraints[constraintIndex]);
                                                            if (flag == 0) {
                                                                break classify;
                                                            }
                                                        }
                                                        if ((bits & 1) != 0) {
                                                            flaggedConstraints.add(constraints[constraintIndex]);
                                                            if (flag != 0) {
                                                                otherConstraints.add(constraints[constraintIndex]);
                                                            }
                                                        } else {
                                                            otherConstraints.add(constraints[constraintIndex]);
                                                        }
                                                    }
                                                    constraintIndex--;
                                                } while (flag == 0);
                                            }
                                        }
                                        // The source group id decides whether the edge is joined
                                        // to an open source group node or starts at its own source
                                        // node.
                                        Object sourceGroupId = sourceGroupIds.get(original);
                                        GroupInfo sourceInfo = null;
                                        GroupInfo walker = info;
                                        Node startNode;
                                        findSourceGroup: {
                                            // Without a source group, the path starts at the
                                            // original source node and walker stays at the current
                                            // target group.
                                            if (sourceGroupId == null) {
                                                startNode = original.source();
                                                if (flag == 0) {
                                                    break findSourceGroup;
                                                }
                                            }
                                            // The open source group of this id gives the start
                                            // node, and its layer index bounds how far back the
                                            // target chain is followed.
                                            sourceInfo = (GroupInfo) openSourceGroups.get(sourceGroupId);
                                            startNode = sourceInfo.groupNode;
                                            int sourceLayer = layerIndexMap.getInt(startNode);
                                            // link the target group chain back down to the source group's layer
                                            while (walker.previous
                                                    != null) {
                                                lhs = layerIndexMap.getInt(walker.previous.groupNode);
                                                rhs = sourceLayer;
                                                if (flag != 0) {
                                                    break layerLoop;
                                                }
                                                // The walk stops at the first earlier target group
                                                // whose index is not greater than the source
                                                // group's. Example: source group at 5, target groups
                                                // of the id at 2, 6 and 9, starting at 9: the edge
                                                // from 6 to 9 is made if missing and walker moves to
                                                // 6, then 2 is not greater than 5, so it stops.
                                                if (lhs <= rhs) {
                                                    break;
                                                }
                                                // A chain edge is made only once. Later joins
                                                // through the same link find inEdge already set and
                                                // reuse it.
                                                if (walker.inEdge
                                                        == null) {
                                                    walker.inEdge = walker.previous.outEdge = graph.createEdge(walker.previous.groupNode,
                                                            walker.groupNode);
                                                    if (edgeKeys
                                                            != null) {
                                                        edgeKeys.set(walker.inEdge,
                                                                Keys.pair("GroupNodeConnectorEdge",
                                                                nodeKeys.get(walker.previous.groupNode),
                                                                nodeKeys.get(walker.groupNode)));
                                                    }
                                                }
                                                walker = walker.previous;
                                                if (flag != 0) {
                                                    break;
                                                }
                                            }
                                        }
                                        connect: {
                                            if (sourceInfo == null) {
                                                // Direct path: the new edge runs from the original
                                                // source to the target group node and takes over the
                                                // original's source point and source data.
                                                Edge replacement = graph.createEdge(startNode,
                                                        walker.groupNode);
                                                if (edgeKeys
                                                        != null) {
                                                    edgeKeys.set(replacement,
                                                            Keys.triple("SimpleTargetGroupNodeConnector",
                                                            originalEdgeKeys.get(original),
                                                            originalNodeKeys.get(startNode),
                                                            nodeKeys.get(walker.groupNode)));
                                                }
                                                walker.replacementEdges.put(original,
                                                        replacement);
                                                graph.setSourcePoint(replacement,
                                                        graph.getSourcePoint(original));
                                                sourceEdgeData.set(replacement,
                                                        sourceEdgeData.get(original));
                                                // Flagged and other constraints are combined when
                                                // both are non-empty. Otherwise whichever list is
                                                // non-empty is used, and with neither, no
                                                // constraints are set.
                                                if (otherConstraints.size() > 0) {
                                                    if (flaggedConstraints.size() > 0) {
                                                        flaggedConstraints.addAll(otherConstraints);
                                                        assignedConstraints.set(replacement,
                                                                flaggedConstraints.toArray(new EdgeConstraint[flaggedConstraints.size()]));
                                                        if (flag == 0) {
                                                            break connect;
                                                        }
                                                    }
                                                    assignedConstraints.set(replacement,
                                                            otherConstraints.toArray(new EdgeConstraint[otherConstraints.size()]));
                                                    if (flag == 0) {
                                                        break connect;
                                                    }
                                                }
                                                if (flaggedConstraints.size() <= 0) {
                                                    break connect;
                                                }
                                                assignedConstraints.set(replacement,
                                                        flaggedConstraints.toArray(new EdgeConstraint[flaggedConstraints.size()]));
                                                if (flag == 0) {
                                                    break connect;
                                                }
                                            }
                                            // An existing edge between the two group nodes is
                                            // reused, so all originals joining the same source
                                            // group to the same target group share one edge.
                                            Edge replacement = sourceInfo.groupNode.getEdgeTo(walker.groupNode);
                                            recordReplacement: {
                                                mergeConstraints: {
                                                    if (replacement
                                                            == null) {
                                                        replacement = graph.createEdge(sourceInfo.groupNode,
                                                                walker.groupNode);
                                                        if (edgeKeys
                                                                != null) {
                                                            edgeKeys.set(replacement,
                                                                    Keys.pair("GroupNodeConnectorEdge",
                                                                    nodeKeys.get(sourceInfo.groupNode),
                                                                    nodeKeys.get(walker.groupNode)));
                                                        }
                                                        // A new edge gets only this original's other
                                                        // constraints.
                                                        if (otherConstraints.size() <= 0) {
                                                            break mergeConstraints;
                                                        }
                                                        assignedConstraints.set(replacement,
                                                                otherConstraints.toArray(new EdgeConstraint[otherConstraints.size()]));
                                                        if (flag == 0) {
                                                            break mergeConstraints;
                                                        }
                                                    }
                                                    // For a reused edge, its stored constraints are
                                                    // appended after this original's, and the union
                                                    // replaces them.
                                                    if (otherConstraints.size() > 0) {
                                                        EdgeConstraint[] constraints = (EdgeConstraint[]) assignedConstraints.get(replacement);
                                                        if (constraints
                                                                != null) {
                                                            int constraintIndex = constraints.length
                                                                    - 1;
                                                            do {
                                                                if (constraintIndex < 0) {
                                                                    break;
                                                                }
                                                                otherConstraints.add(constraints[constraintIndex]);
                                                                constraintIndex--;
                                                                if (flag != 0) {
                                                                    break recordReplacement;
                                                                }
                                                            } while (flag == 0);
                                                        }
                                                        assignedConstraints.set(replacement,
                                                                otherConstraints.toArray(new EdgeConstraint[otherConstraints.size()]));
                                                    }
                                                }
                                                // Both the source and the target GroupInfo record
                                                // the shared edge as the replacement of this
                                                // original.
                                                sourceInfo.replacementEdges.put(original,
                                                        replacement);
                                                walker.replacementEdges.put(original,
                                                        replacement);
                                                sourceInfo.pendingEdges.remove(original);
                                            }
                                            // Once its last pending edge is joined, the source
                                            // group is closed, so a later layer with the same id
                                            // starts a new chain.
                                            if (sourceInfo.pendingEdges.isEmpty()) {
                                                openSourceGroups.remove(sourceGroupId);
                                            }
                                        }
                                        if (handledEdges.add(original)) {
                                            edgesToRemove.add(original);
                                        }
                                        edgeCell = edgeCell.next();
                                        if (flag == 0) {
                                            continue;
                                        }
                                    }
                                    if (groupConstraints.size() > 0
                                            && connectorEdge
                                            != null) {
                                        assignedConstraints.set(connectorEdge,
                                                groupConstraints.toArray(new EdgeConstraint[groupConstraints.size()]));
                                        groupConstraints.clear();
                                    }
                                    groupIndex--;
                                    if (flag != 0) {
                                        break targetGroupLoop;
                                    }
                                    continue targetGroupLoop;
                                }
                                break scan;
                            }
                        }
                        // Both cursors step past any inserted cells to the next original layer,
                        // and the next index goes to it.
                        layerInfoCell = layerInfoCell.next();
                        layerCell = layerCell.next();
                        layerIndex++;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Reached when the current layer has no successor. Its nodes still need a
                    // layer index, which the loop below writes.
                    current = layers.last();
                }
                nodeCell = ((NodeList) current)
                        .firstCell();
            }
            ListCell cell = nodeCell;
            while (cell
                    != null) {
                // Nodes of the final layer get the last index, after all inserted layers are
                // counted.
                layerIndexMap.setInt(cell.getInfo(),
                        layerIndex);
                cell = cell.next();
                if (flag != 0) {
                    break;
                }
            }
            // edgeIndex becomes size minus 1, so removal runs from the last collected edge down to
            // the first. An empty list gives -1, and nothing is removed.
            lhs = edgesToRemove.size();
            rhs = 1;
            break;
        }
        int edgeIndex = lhs - rhs;
        while (edgeIndex >= 0) {
            graph.removeEdge((Edge) edgesToRemove.get(edgeIndex));
            edgeIndex--;
            if (flag != 0) {
                break;
            }
        }
    }

    private Map nodeNames;
    private Map connectorNames;

    // clear() nulls these, so getSeen and getVisited return null afterwards.
    private Map labels;
    private Map entries;
    private Set visited;
    private Set seen;

    /**
     * Holds one lookup entry. find returns only its value field, and the constructor gives each
     * node its own empty data, children set and label map, while the links, parent and owner start
     * as null.
     */
    final static class TreeNode {
        public TreeNode left, parent;
        public Set children;
        public Object value;
        public Deduper owner;
        public NodeData data;
        public Link firstLink, secondLink;
        public Map nodeLabels;

        public TreeNode(Object v) {
            data = new NodeData();
            children = new HashSet();
            nodeLabels = new HashMap();
            value = v;
        }
    }

    // Finishes and releases the current handle, then drops every reference held.
    public void clear() {
        // Only a running step is finished, and its handle is released while registry is still set,
        // before everything is nulled. A second call skips this block because current is already
        // null.
        if (current != null) {
            current.finish();
            registry.release(handle);
            handle = null;
            current = null;
        }
        result = null;
        source = null;
        registry = null;
        target = null;
        input = null;
        output = null;
        options = null;
        labels = null;
        context = null;
        filter = null;
        root = null;
        head = null;
        entries = null;
        visited = null;
        seen = null;
        cache = null;
        state = null;
        listener = null;
        callback = null;
    }

    Set getSeen() { return seen; }
    Set getVisited() { return visited; }

    // The tree's root and levels, its data node with the links and layer nodes it was made from.
    private NodeBase root;
    private Level height;
    private SizeInfo size;
    private RestDataNode dataNode;
    private NodeLink firstLink;
    private NodeLink secondLink;
    private LayerNode firstLayerNode;
    private LayerNode secondLayerNode;
    /**
     * Set only by the constructor, and only when the data node has nodes under
     * NodeLayers.LAYER_NAME.
     */
    private RestDataNode.Group nodeGroup;
    private NodeLayer nodeLayer;

    // The layered graph that build adds group nodes to, with the maps it reads and writes: the
    // layer info of each layer, each node's layer index, the source and target group id of each
    // edge, the keys of the nodes and edges before and after, the port data at each edge end and
    // the constraints of the original and the new edges.
    private LayoutGraph graph;
    private CellList layerInfos;
    private NodeMap layerIndexMap;
    private DataProvider sourceGroupIds;
    private DataProvider targetGroupIds;
    private NodeMap nodeKeys;
    /**
     * May be null, in which case build writes no edge keys. nodeKeys may also be null, and then no
     * node keys are written.
     */
    private EdgeMap edgeKeys;
    private DataProvider originalNodeKeys;
    private DataProvider originalEdgeKeys;
    private EdgeMap sourceEdgeData;
    private EdgeMap targetEdgeData;
    /**
     * When null, build reads no original constraints, so every constraint list stays empty and no
     * constraint is assigned.
     */
    private EdgeMap assignedConstraints;
    private DataProvider originalConstraints;

    // What build made: the source and target groups and the indices of the layers it inserted.
    private CellList sourceGroups;
    private CellList targetGroups;
    private CellList sourceLayerIndices;
    private CellList targetLayerIndices;

    // The work running now and the registry that handed out its handle; clear() finishes and
    // releases them and drops the rest.
    private app.binding.Step current;
    private shared.pool.Pool registry;
    private Object handle;
    private Object result;
    private Object source;
    private Object target;
    private Object input;
    private Object output;
    private Object options;
    private Object context;
    private Object filter;
    private Object head;
    private Object cache;
    private Object state;
    private Object listener;
    private Object callback;
}
