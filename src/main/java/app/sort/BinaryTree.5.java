package app.sort;

import graphlib.base.CellList;
import graphlib.base.ListCell;
import graphlib.base.NodeDataMap;
import graphlib.base.NodeList;
import graphlib.util.Keys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds group nodes between layers so that edges sharing a source group id or target group id run
 * through one shared node per group per layer, chaining that node across layers.
 */
class BinaryTree
{
    /**
     * Adds layers of group nodes so that edges sharing a source group or a target group
     * are routed through a common group node.
     */
    public void build(CellList layers)
    {
        // runtime switch; when non-zero the loops below stop early
        int flag = RuntimeFlags.value;
        NodeDataMap nodeTypes = NodeTypes.nodeDataMap(graph);
        ArrayList edgesToRemove = new ArrayList<>(255);
        Set handledEdges = new HashSet<>();
        sourceGroups = new CellList();
        targetGroups = new CellList();
        sourceLayerIndices = new CellList();
        targetLayerIndices = new CellList();
        nodeNames = new HashMap<>();
        connectorNames = new HashMap<>();
        int layerIndex = 0;
        Map openSourceGroups = new HashMap<>();
        Map targetGroupsById = new HashMap<>();
        Map groupsById = new HashMap<>();
        List layerGroups = new ArrayList<>(255);
        List flaggedConstraints = new ArrayList<>();
        List groupConstraints = new ArrayList<>();
        new ArrayList<>();
        List otherConstraints = new ArrayList<>();
        ListCell layerInfoCell = layerInfos.firstCell();
        ListCell layerCell = layers.firstCell();
        int lhs;
        int rhs;
        // Each pass handles one adjacent pair of layers, possibly inserting a source group layer
        // after the current layer and a target group layer before the next one; the final pass
        // only stamps the last layer's indices.
        layerLoop: while (true) {
            ListCell nodeCell;
            lastLayer: {
                Object current;
                scan: {
                    // A layer with no successor is the last one; its nodes get indices after the
                    // loop and no group layers follow it.
                    if (layerCell.next() != null) {
                        NodeList layer = (NodeList) layerCell.getInfo();
                        NodeList nextLayer = (NodeList) layerCell.next().getInfo();
                        // groupsById and layerGroups are per layer scratch state and must be empty
                        // before collecting this layer's source groups.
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
                            // Nodes get their layer index here, before any group layer after them
                            // is inserted, so layerIndex must already count the group layers
                            // inserted earlier.
                            layerIndexMap.setInt(node, layerIndex);
                            current = node.firstOutEdge();
                            if (flag != 0) {
                                break scan;
                            }
                            Object edge = current;
                            while (true) {
                                if (edge != null) {
                                    // Edges with no source group id stay out of every group and
                                    // are left in the graph as they are.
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
                                            layerGroups.add(info);
                                        }
                                        // Edges are gathered in visit order, node by node, so
                                        // edges of one source node sit next to each other; the
                                        // connector reuse below relies on that.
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
                        // A source group layer is inserted only when at least one out-edge of this
                        // layer carries a source group id.
                        if (groupsById.size() > 0) {
                            layerIndex++;
                            NodeList groupLayer = new NodeList();
                            // The new layer goes directly after the current one and layerCell
                            // moves onto it, so the target group layer inserted later lands
                            // between it and nextLayer.
                            layerCell = layers.insert(groupLayer, layerCell);
                            // The layer info for the inserted layer is keyed from the info of the
                            // layer it follows, and layerInfoCell moves along with layerCell so
                            // both lists stay aligned.
                            layerInfoCell = layerInfos.insert(Keys.single("SourceGroupNodeLayer",
                                    layerInfoCell.getInfo()),
                                    layerInfoCell);
                            sourceLayerIndices.add(new Integer(layerIndex));
                            int groupIndex = layerGroups.size() - 1;
                            // Groups are processed from last to first, so group nodes enter the
                            // new layer in reverse order of first appearance.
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
                                // Group nodes are zero sized so they act as bend points and take
                                // no room in the layout.
                                graph.getLayout(groupNode)
                                        .setSize(0.0, 0.0);
                                nodeNames.put(groupNode,
                                        info);
                                groupLayer.add(groupNode);
                                layerIndexMap.setInt(groupNode,
                                        layerIndex);
                                // A group id still open from an earlier layer continues its chain:
                                // the earlier node is linked to this one and hands over its
                                // pending edges, so at most one node per id is open.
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
                                    // The earlier node's pending list is set to null after the
                                    // handover; it must not be read again once its group has moved
                                    // on.
                                    previousInfo.pendingEdges = null;
                                }
                                Edge connectorEdge = null;
                                flaggedConstraints.clear();
                                // Consecutive edges from the same source node share one connector
                                // edge into the group node; a new connector starts only when the
                                // source changes.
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
                                        if (current == null
                                                || endNode
                                                != connectorEdge.source()) {
                                            // Flagged constraints gathered for the previous
                                            // connector are written onto it before a new connector
                                            // replaces it.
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
                                            // The connector takes the original edge's source point
                                            // and source data, so the port side of the real node
                                            // stays as it was.
                                            graph.setSourcePoint(connectorEdge,
                                                    graph.getSourcePoint(original));
                                            sourceEdgeData.set(connectorEdge,
                                                    sourceEdgeData.get(original));
                                        }
                                        sourceConstraints: {
                                            if (assignedConstraints != null) {
                                                EdgeConstraint[] constraints = (EdgeConstraint[]) originalConstraints.get(original);
                                                if (constraints != null
                                                        && constraints.length > 0) {
                                                    // Constraints are read from last to first; those
                                                    // with bit 1 set go to the connector edge, the rest
                                                    // to the edge leaving the group node.
                                                    int constraintIndex = constraints.length - 1;
                                                    do {
                                                        if (constraintIndex < 0) {
                                                            break;
                                                        }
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
                                            // Without a target group the edge ends here: a direct
                                            // edge from the group node to the original target
                                            // replaces it, keeping the target point and target
                                            // data.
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
                                                // Edges that also have a target group stay pending;
                                                // a later target group step links them from this
                                                // source group node.
                                                info.pendingEdges.add(original);
                                            }
                                        }
                                        // handledEdges ensures an edge seen in both the source and
                                        // target pass is queued for removal only once.
                                        if (handledEdges.add(original)) {
                                            edgesToRemove.add(original);
                                        }
                                        edgeCell = edgeCell.next();
                                        if (flag == 0) {
                                            continue;
                                        }
                                    }
                                    // The last connector's flagged constraints are written after
                                    // the edge loop, since no later source change triggers it.
                                    if (flaggedConstraints.size() > 0
                                            && connectorEdge
                                            != null) {
                                        assignedConstraints.set(connectorEdge,
                                                flaggedConstraints.toArray(new EdgeConstraint[flaggedConstraints.size()]));
                                        flaggedConstraints.clear();
                                    }
                                    // A group stays open only while it has pending edges; one with
                                    // none cannot be continued by later layers.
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
                        layerGroups.clear();
                        ListCell nextCell = nextLayer.firstCell();
                        targetNodes: while (nextCell != null) {
                            current = ((Node) nextCell.getInfo()).firstInEdge();
                            if (flag != 0) {
                                break scan;
                            }
                            Object edge = current;
                            while (true) {
                                if (edge != null) {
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
                        if (groupsById.size() > 0) {
                            layerIndex++;
                            NodeList groupLayer = new NodeList();
                            layerCell = layers.insert(groupLayer, layerCell);
                            // The target group layer info is keyed from the next original layer's
                            // info, since its nodes feed that layer.
                            layerInfoCell = layerInfos.insert(Keys.single("TargetGroupNodeLayer",
                                    layerInfoCell.next().getInfo()),
                                    layerInfoCell);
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
                                // Target groups of one id are chained through targetGroupsById in
                                // layer order; edges between them are created lazily further down.
                                GroupInfo previousInfo = (GroupInfo) targetGroupsById.get(info.groupId);
                                if (previousInfo != null) {
                                    previousInfo.next = info;
                                    info.previous = previousInfo;
                                }
                                targetGroupsById.put(info.groupId,
                                        info);
                                Edge connectorEdge = null;
                                groupConstraints.clear();
                                ListCell edgeCell = info.edges.firstCell();
                                while (true) {
                                    if (edgeCell != null) {
                                        otherConstraints.clear();
                                        flaggedConstraints.clear();
                                        Edge original = (Edge) edgeCell.getInfo();
                                        Node endNode = original.target();
                                        current = connectorEdge;
                                        if (flag != 0) {
                                            break;
                                        }
                                        // As on the source side, consecutive in-edges to the same
                                        // target node share one connector out of the group node.
                                        if (current == null
                                                || endNode
                                                != connectorEdge.target()) {
                                            if (groupConstraints.size() > 0
                                                    && connectorEdge
                                                    != null) {
                                                assignedConstraints.set(connectorEdge,
                                                        groupConstraints.toArray(new EdgeConstraint[groupConstraints.size()]));
                                                groupConstraints.clear();
                                            }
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
                                                    byte bits = constraints[constraintIndex].getFlags();
                                                    // A constraint whose low three bits equal 2 goes on
                                                    // the connector to the target node; others split by
                                                    // bit 1 as on the source side.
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
                                        Object sourceGroupId = sourceGroupIds.get(original);
                                        GroupInfo sourceInfo = null;
                                        GroupInfo walker = info;
                                        Node startNode;
                                        findSourceGroup: {
                                            // Without a source group the replacement edge starts
                                            // at the original source node and reaches the target
                                            // group node directly.
                                            if (sourceGroupId == null) {
                                                startNode = original.source();
                                                if (flag == 0) {
                                                    break findSourceGroup;
                                                }
                                            }
                                            // With a source group the open source group node is
                                            // the start; it must be open here, since its edge was
                                            // left pending in an earlier pass.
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
                                                if (lhs <= rhs) {
                                                    break;
                                                }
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
                                                // Flagged constraints come first when both kinds
                                                // exist; the merged list is set once on the
                                                // replacement edge.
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
                                            // Several original edges between the same pair of
                                            // group nodes share one edge; constraints on an
                                            // existing one are merged, not overwritten.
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
                                                        if (otherConstraints.size() <= 0) {
                                                            break mergeConstraints;
                                                        }
                                                        assignedConstraints.set(replacement,
                                                                otherConstraints.toArray(new EdgeConstraint[otherConstraints.size()]));
                                                        if (flag == 0) {
                                                            break mergeConstraints;
                                                        }
                                                    }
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
                                                sourceInfo.replacementEdges.put(original,
                                                        replacement);
                                                walker.replacementEdges.put(original,
                                                        replacement);
                                                // The edge now has its full path, so it leaves the
                                                // source group's pending set; an emptied group is
                                                // closed so later layers start a new chain.
                                                sourceInfo.pendingEdges.remove(original);
                                            }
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
                        // Steps past the inserted target group layer to the next original layer;
                        // layerIndex counts that layer.
                        layerInfoCell = layerInfoCell.next();
                        layerCell = layerCell.next();
                        layerIndex++;
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // Only the last layer remains, and its nodes get the final index below.
                    current = layers.last();
                }
                nodeCell = ((NodeList) current)
                        .firstCell();
            }
            ListCell cell = nodeCell;
            while (cell
                    != null) {
                layerIndexMap.setInt(cell.getInfo(),
                        layerIndex);
                cell = cell.next();
                if (flag != 0) {
                    break;
                }
            }
            // Original edges are removed only after every layer is done, because the passes still
            // read them, their ids and their points.
            lhs = edgesToRemove.size();
            rhs = 1;
            break;
        }
        int edgeIndex = lhs - rhs;
        // Removal runs from the end of the list to the start; an empty list gives index -1 and
        // removes nothing.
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
}
