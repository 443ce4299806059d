/*
 * Turns a layered graph into a column graph of node chains with weighted edges. The method hides
 * hiddenEdge while the layers are counted, then puts it back. It finds each edge group's layer
 * span and builds one node per spanned layer: a single chain for an ordinary group, and a left and
 * a right border chain for the root group. Consecutive nodes of each chain are joined with
 * zero-weight edges. Each source-graph edge then gets one cross edge per layer it spans, weighted
 * 1, 10 or 100. The graph, layer map, edge groups, labels and cells it uses are fields shared with
 * the BaseMatrix superclass.
 */
package layout;

import java.util.Vector;

import graph.base.Edge;
import graph.base.Node;

public class MergeHelper extends MatrixModel.BaseMatrix {
    /**
     * Left border chain of the root group, rebuilt on each call; element i stands for layer
     * rootMinLayer + i, so it is indexed like the other chains.
     */
    private Vector leftColumns;
    private Vector rightColumns;

    /**
     * Layer count measured while hiddenEdge is hidden; overwritten by every call.
     */
    protected int layerCount = 0;

    // Builds one node chain per edge group over the layers it spans, left and right
    // border chains for the root group, and weighted edges between the chains.
    public void mergeColumns(Edge hiddenEdge, WorkGraph columns) {
        // The loops below run their full course only while this value is zero; a nonzero value
        // cuts them short or returns early.
        int flag = RuntimeFlags.flag;
        leftColumns = new Vector();
        rightColumns = new Vector();
        // One list drives both the hide pass and the unhide pass, and hiddenEdge is removed from
        // it as the method's last step.
        EdgeList hiddenEdges = super.createCursor();
        hiddenEdges.add(hiddenEdge);
        ListCursor hideCursor = hiddenEdges.cursor();
        while (true) {
            if (hideCursor.hasNext()) {
                // The list holds only hiddenEdge, so that one edge is hidden while the layers are
                // counted, and the second pass unhides it. The result is that layerCount excludes
                // that edge.
                graph.hide(hideCursor.currentEdge());
                hideCursor.advance();
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            layerCount = countLayers(layerMap);
            break;
        }
        ListCursor unhideCursor = hiddenEdges.cursor();
        while (true) {
            if (unhideCursor.hasNext()) {
                graph.unhide(unhideCursor.currentEdge());
                unhideCursor.advance();
                if (flag != 0) {
                    break;
                }
                if (flag == 0) {
                    continue;
                }
            }
            // groupOffsets is created fresh here and filled during the group pass below, so
            // earlier offsets never carry over.
            groupOffsets = edgeGroups.createGroupMap();
            break;
        }
        ListCursor groupCursor = edgeGroups.groups();
        EdgeGroup group = null;
        EdgeGroup activeGroup = null;
        int hasGroup;
        while (true) {
            if (groupCursor.hasNext()) {
                group = groupCursor.group();
                // The sentinels are replaced by the first edge; a group with no edges keeps
                // MAX_VALUE and 0, so maxLayer - minLayer is negative, no chain nodes are made,
                // and Math.max keeps the Vector capacity at zero.
                int minLayer = Integer.MAX_VALUE;
                int maxLayer = 0;
                activeGroup = group;
                if (flag != 0) {
                    hasGroup = 1;
                    break;
                }
                ListCursor edgeCursor = activeGroup.edges();
                while (true) {
                    if (edgeCursor.hasNext()) {
                        Edge edge = edgeCursor.currentEdge();
                        Node source = edge.source();
                        Node target = edge.target();
                        // The lowest layer is taken over source nodes only and the highest over
                        // target nodes only; edges at layers (2,5) and (3,4) give the span 2 to 5,
                        // so three nodes for layers 2, 3 and 4.
                        minLayer = Math.min(minLayer,
                                layerOf(source));
                        maxLayer = Math.max(maxLayer,
                                layerOf(target));
                        edgeCursor.advance();
                        if (flag != 0) {
                            break;
                        }
                        if (flag == 0) {
                            continue;
                        }
                    }
                    // The group's lowest layer is its offset: layer L later maps to chain index L
                    // - minLayer.
                    groupOffsets.setInt(group,
                            minLayer);
                    break;
                }
                cells: {
                    if (group
                            == edgeGroups.rootGroup()) {
                        // The root group gets a left and a right border node per layer
                        int offset = 0;
                        // One left/right pair per layer in [minLayer, maxLayer): with minLayer 1
                        // and maxLayer 4 this makes LO1, LO2, LO3 and RO1, RO2, RO3.
                        while (offset < maxLayer - minLayer) {
                            Node leftNode = columns.createNode();
                            leftColumns.addElement(leftNode);
                            nodeLabels.set(leftNode,
                                    new StringBuffer().append("LO").append(minLayer + offset).toString());
                            Node rightNode = columns.createNode();
                            rightColumns.addElement(rightNode);
                            nodeLabels.set(rightNode,
                                    new StringBuffer().append("RO").append(minLayer + offset).toString());
                            offset++;
                            if (flag
                                    != 0) {
                                break cells;
                            }
                        }
                    } else {
                        // An ordinary group's chain is stored as a cell keyed by the group, and
                        // each node's label holds its layer as an int.
                        Vector chainNodes = new Vector<>(Math.max(0, maxLayer - minLayer));
                        int offset = 0;
                        while (offset < maxLayer - minLayer) {
                            Node chainNode = columns.createNode();
                            nodeLabels.setInt(chainNode,
                                    minLayer + offset);
                            chainNodes.addElement(chainNode);
                            offset++;
                            if (flag
                                    != 0) {
                                break cells;
                            }
                            if (flag
                                    != 0) {
                                break;
                            }
                        }
                        setCell(group,
                                chainNodes);
                    }
                    groupCursor.advance();
                }
                if (flag
                        == 0) {
                    continue;
                }
            }
            // The cursor restarts for a second pass over all groups; hasGroup 0 makes that pass
            // fetch the first group itself.
            groupCursor = edgeGroups.groups();
            hasGroup = 0;
            break;
        }
        int atRoot;
        // Second group pass: hasGroup tells whether group holds a group still to be linked. The
        // root group is skipped here because its border chains are linked after this loop.
        while (true) {
            if (hasGroup != 0) {
                atRoot = activeGroup.equals(edgeGroups.rootGroup())
                        ? 1 : 0;
                if (flag
                        != 0) {
                    break;
                }
                links: {
                    if (atRoot == 0) {
                        // Chain the nodes of a non-root group with zero-weight edges
                        Vector chainNodes = getCell(group);
                        // Links element entry-1 to entry, so n chain nodes get n-1 edges and a
                        // chain of fewer than two nodes gets none.
                        int entry = 1;
                        do {
                            if (entry >= chainNodes.size()) {
                                break;
                            }
                            setWeight(columns.createEdge((Node) chainNodes.elementAt(entry
                                    - 1),
                                    (Node) chainNodes.elementAt(entry)),
                                    0.0);
                            entry++;
                            if (flag
                                    != 0) {
                                break links;
                            }
                        } while (flag
                                == 0);
                    }
                    groupCursor.advance();
                }
                if (flag
                        == 0) {
                    hasGroup = 0;
                    continue;
                }
            } else if (groupCursor.hasNext()) {
                group = groupCursor.group();
                activeGroup = group;
                hasGroup = 1;
                continue;
            }
            atRoot = 1;
            break;
        }
        // atRoot is 1 when the group pass ends, so the first border edge joins element 0 to
        // element 1.
        int index = atRoot;
        while (true) {
            if (index < leftColumns.size()) {
                setWeight(columns.createEdge((Node) leftColumns.elementAt(index
                        - 1),
                        (Node) leftColumns.elementAt(index)),
                        0.0);
                index++;
                if (flag
                        != 0) {
                    break;
                }
                if (flag
                        == 0) {
                    continue;
                }
            }
            // Restarts the index at 1 for the right border chain, which is linked the same way.
            index = 1;
            break;
        }
        MergeHelper self;
        while (true) {
            if (index < rightColumns.size()) {
                Edge borderEdge = columns.createEdge((Node) rightColumns.elementAt(index
                        - 1),
                        (Node) rightColumns.elementAt(index));
                self = this;
                if (flag
                        != 0) {
                    break;
                }
                self.setWeight(borderEdge,
                        0.0);
                index++;
                if (flag
                        == 0) {
                    continue;
                }
            }
            self = this;
            break;
        }
        // Iterates the source graph's edges, not the column graph being built.
        ListCursor allEdges = self.graph.edges();
        MatrixModel.BaseMatrix stage;
        while (allEdges.hasNext()) {
            Edge edge = allEdges.currentEdge();
            // currentEdge() reads the current edge again; only advance() advances the cursor.
            Edge partner = edgeGroups.partnerOf(allEdges.currentEdge());
            // The groups of the edge and of its partner supply the offsets that turn layers into
            // chain indices.
            EdgeGroup sourceGroup = edgeGroups.groupOf(edge);
            EdgeGroup targetGroup = edgeGroups.groupOf(partner);
            Vector sourceChain = cellOf(edge);
            Vector targetChain = cellOf(partner);
            if (flag
                    != 0) {
                return;
            }
            // Edges without their own chain fall back to the border chains
            if (sourceChain == null) {
                sourceChain = leftColumns;
            }
            if (targetChain == null) {
                targetChain = rightColumns;
            }
            // Chain index is layer minus group offset: with sourceOffset 2 and an edge between
            // layers 3 and 6, the cross edges use source indices 1, 2 and 3.
            int sourceOffset = groupOffsets.getInt(sourceGroup);
            int targetOffset = groupOffsets.getInt(targetGroup);
            int lowLayer = Math.min(layerMap.getInt(edge.source()),
                    layerMap.getInt(edge.target()));
            int highLayer = Math.max(layerMap.getInt(edge.source()),
                    layerMap.getInt(edge.target()));
            // One cross edge per layer in [lowLayer, highLayer), whichever endpoint is lower, so
            // an edge within a single layer gets none.
            int i = lowLayer;
            while (i < highLayer) {
                Edge crossEdge = columns.createEdge((Node) sourceChain.elementAt(i
                        - sourceOffset),
                        (Node) targetChain.elementAt(i
                        - targetOffset));
                stage = this;
                if (flag
                        != 0) {
                    stage.dispose();
                    hiddenEdges.remove(hiddenEdge);
                    return;
                }
                weights: {
                    // Weight choice: an edge marked in lowWeightEdges gets 1.0 and skips the rest;
                    // otherwise 100.0 if the edge or its partner is in highWeightEdges, else 10.0.
                    if (((MergeHelper) stage).lowWeightEdges
                            != null
                            && lowWeightEdges.getBool(edge)) {
                        setWeight(crossEdge,
                                1.0);
                        if (flag
                                == 0) {
                            break weights;
                        }
                    }
                    if (highWeightEdges
                            != null
                            && (highWeightEdges.getBool(edge)
                            || highWeightEdges.getBool(partner))) {
                        setWeight(crossEdge,
                                100.0);
                        if (flag
                                != 0) {
                            setWeight(crossEdge,
                                    10.0);
                        }
                    } else {
                        setWeight(crossEdge,
                                10.0);
                    }
                }
                // Ties each cross edge to the source edge it stands for, so one source edge may
                // own several cross edges.
                linkEdge(crossEdge,
                        edge);
                i++;
                if (flag
                        != 0) {
                    break;
                }
            }
            allEdges.advance();
            if (flag
                    != 0) {
                break;
            }
        }
        // The edge groups are disposed, and hiddenEdge is removed from the cursor list only once
        // every cross edge has been created.
        stage = edgeGroups;
        // The edge groups are disposed at the end, so groupOffsets and the cells must not be used
        // with them after this call.
        stage.dispose();
        hiddenEdges.remove(hiddenEdge);
    }
}
