/*
 * Computes the minimum horizontal gap between two neighbouring nodes for a layout, as an
 * implementation of DistanceCalculator. Each node is first classified into a local kind from its
 * NodeInfo type code and the global LayoutSettings.alternateMode flag. Some classifications also
 * pick up an associated edge and an edge-specific source or target distance from its EdgeSpacing.
 * A fixed sequence of rules then maps the pair of kinds to one of the configurable gaps, to group
 * insets or group spacing read from graph data providers, or to a group's border distance. The
 * only state is the gap fields; initialize and dispose keep nothing between runs.
 */
package app.sort;

import java.awt.Insets;

import base.geom.BorderInsets;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.Node;
import graph.layout.LayoutGraph;

public class DefaultDistanceCalculator implements DistanceCalculator {
    /**
     * Defaults are 30 for ordinary node pairs, 15 between a node and a kind-1 node, 10 between
     * kind-1 or kind-6 neighbours, and 15 for the secondary gap; the setters replace these without
     * checks, and each call to getMinDistance reads the current values.
     */
    private double nodeDistance = 30.0;
    private double nodeToEdgeDistance = 15.0;
    private double edgeDistance = 10.0;
    private double secondaryNodeDistance = 15.0;

    /**
     * Returns 0 when either neighbour is null; the layer argument is not read. Both nodes must
     * have NodeInfo in layoutData, and nodes whose kind needs an edge must have EdgeInfo for it,
     * or the lookups below fail.
     */
    public double getMinDistance(LayoutGraph graph, Layer layer, LayoutData layoutData,
            Node left, Node right) {
        // Read once per call; it changes both the classification and which edge distance wins.
        boolean alternateMode = LayoutSettings.alternateMode;
        if (left != null && right != null) {
            NodeInfo leftInfo = layoutData.getNodeInfo(left);
            NodeInfo rightInfo = layoutData.getNodeInfo(right);
            byte leftType = leftInfo.getType();
            byte rightType = rightInfo.getType();
            // Holds an edge-specific source or target distance picked during classification; the
            // right-hand classification may overwrite the left one's value. It only affects the
            // kind-1 rules, where it acts as a floor.
            double distance = 0.0;
            // Stays null unless the type carries an edge; types 6 and 7 become kind 1 with no
            // edge, so only the default gaps apply to them.
            Edge leftEdge = null;
            // Classify the left node into a spacing kind
            int leftKind;
            // Breaking a label jumps to the step after that block. Without alternateMode every
            // step ends classification. With it, execution continues outward through the later
            // steps, so types 12, 13, 15, 2 and the default case all end at the partner step as
            // kind 1.
            classifyLeft: {
                leftPartner: {
                    leftKind6: {
                        leftKind5: {
                            switch (leftType) {
                                case 1:
                                case 8:
                                case 9:
                                case 10:
                                    leftEdge = leftInfo.getAssociatedEdge();
                                    leftKind = 1;
                                    break classifyLeft;
                                // Type 2 skips straight to the partner step that reads the
                                // associated edge's spacing.
                                case 2:
                                    break leftPartner;
                                case 3:
                                    {
                                        // Uses the spacing only when the associated node is the
                                        // right neighbour. The target-equals-right test is XORed
                                        // with the reversed flag, so an unreversed edge whose
                                        // target is right picks the source distance. In
                                        // alternateMode the target distance then overwrites it.
                                        Edge edge = leftInfo.getAssociatedEdge();
                                        EdgeSpacing spacing = layoutData.getEdgeInfo(edge).getSpacing();
                                        if (spacing != null && leftInfo.getAssociatedNode() == right) {
                                            if (edge.target() == right ^ layoutData.getEdgeInfo(edge).isReversed()) {
                                                distance = spacing.getSourceDistance();
                                                if (!alternateMode) {
                                                    leftEdge = leftInfo.getAssociatedEdge();
                                                    leftKind = 1;
                                                    break classifyLeft;
                                                }
                                            }
                                            distance = spacing.getTargetDistance();
                                        }
                                        leftEdge = leftInfo.getAssociatedEdge();
                                        leftKind = 1;
                                        break classifyLeft;
                                    }
                                // Type 4 counts as kind 2, but as kind 3 in alternateMode, which
                                // changes the result from 0 to a node-to-edge gap against other
                                // kinds.
                                case 4:
                                    leftKind = 2;
                                    if (alternateMode) {
                                        leftKind = 3;
                                    }
                                    break classifyLeft;
                                case 6:
                                case 7:
                                    leftKind = 1;
                                    break classifyLeft;
                                case 11:
                                    leftKind = 3;
                                    break classifyLeft;
                                // On the left side, type 12 leaves the switch and becomes kind 4,
                                // type 13 becomes kind 5 and type 15 becomes kind 6; the right
                                // side swaps 12 and 13.
                                case 12:
                                    break;
                                case 13:
                                    break leftKind5;
                                case 15:
                                    break leftKind6;
                                // Unlisted types are kind 0 normally; in alternateMode they leave
                                // the switch and cascade on like type 12.
                                default:
                                    leftKind = 0;
                                    if (alternateMode) {
                                        break;
                                    }
                                    break classifyLeft;
                            }
                            leftKind = 4;
                            if (!alternateMode) {
                                break classifyLeft;
                            }
                        }
                        leftKind = 5;
                        if (!alternateMode) {
                            break classifyLeft;
                        }
                    }
                    leftKind = 6;
                    if (!alternateMode) {
                        break classifyLeft;
                    }
                }
                // Partner step: the edge's spacing counts only if the associated node is the right
                // neighbour. A left node with in-degree 0 on an unreversed edge takes the source
                // distance; alternateMode takes the target distance in both branches.
                leftEdge = leftInfo.getAssociatedEdge();
                if (leftInfo.getAssociatedNode() == right) {
                    EdgeSpacing spacing = layoutData.getEdgeInfo(leftEdge).getSpacing();
                    if (spacing != null) {
                        if (left.inDegree() == 0 ^ layoutData.getEdgeInfo(leftEdge).isReversed()) {
                            distance = spacing.getSourceDistance();
                            if (alternateMode) {
                                distance = spacing.getTargetDistance();
                            }
                        } else {
                            distance = spacing.getTargetDistance();
                        }
                    }
                }
                leftKind = 1;
            }
            Edge rightEdge = null;
            // Classify the right node into a spacing kind
            int rightKind;
            // Mirrors the left classification with the roles of the neighbours swapped: checks
            // compare against left, and type 12 maps to kind 5 while type 13 maps to kind 4.
            classifyRight: {
                rightPartner: {
                    rightKind6: {
                        rightKind5: {
                            switch (rightType) {
                                case 1:
                                case 8:
                                case 9:
                                case 10:
                                    rightEdge = rightInfo.getAssociatedEdge();
                                    rightKind = 1;
                                    break classifyRight;
                                case 2:
                                    break rightPartner;
                                case 3:
                                    {
                                        Edge edge = rightInfo.getAssociatedEdge();
                                        EdgeSpacing spacing = layoutData.getEdgeInfo(edge).getSpacing();
                                        if (spacing != null && rightInfo.getAssociatedNode() == left) {
                                            if (edge.target() == left ^ layoutData.getEdgeInfo(edge).isReversed()) {
                                                distance = spacing.getSourceDistance();
                                                if (!alternateMode) {
                                                    rightEdge = rightInfo.getAssociatedEdge();
                                                    rightKind = 1;
                                                    break classifyRight;
                                                }
                                            }
                                            distance = spacing.getTargetDistance();
                                        }
                                        rightEdge = rightInfo.getAssociatedEdge();
                                        rightKind = 1;
                                        break classifyRight;
                                    }
                                case 4:
                                    rightKind = 2;
                                    if (alternateMode) {
                                        rightKind = 3;
                                    }
                                    break classifyRight;
                                case 6:
                                case 7:
                                    rightKind = 1;
                                    break classifyRight;
                                case 11:
                                    rightKind = 3;
                                    break classifyRight;
                                case 12:
                                    break rightKind5;
                                case 13:
                                    break;
                                case 15:
                                    break rightKind6;
                                default:
                                    rightKind = 0;
                                    if (alternateMode) {
                                        break;
                                    }
                                    break classifyRight;
                            }
                            rightKind = 4;
                            if (!alternateMode) {
                                break classifyRight;
                            }
                        }
                        rightKind = 5;
                        if (!alternateMode) {
                            break classifyRight;
                        }
                    }
                    rightKind = 6;
                    if (!alternateMode) {
                        break classifyRight;
                    }
                }
                rightEdge = rightInfo.getAssociatedEdge();
                // The partner test here uses the right node's in-degree and requires that its
                // associated node be the left neighbour.
                if (rightInfo.getAssociatedNode() == left) {
                    EdgeSpacing spacing = layoutData.getEdgeInfo(rightEdge).getSpacing();
                    if (spacing != null) {
                        if (right.inDegree() == 0 ^ layoutData.getEdgeInfo(rightEdge).isReversed()) {
                            distance = spacing.getSourceDistance();
                            if (alternateMode) {
                                distance = spacing.getTargetDistance();
                            }
                        } else {
                            distance = spacing.getTargetDistance();
                        }
                    }
                }
                rightKind = 1;
            }
            // Both lookups use the left node's group node. An AWT Insets value is wrapped into
            // BorderInsets so that both forms give left and right.
            if (leftKind == 4 && rightKind == 4) {
                DataProvider spacingProvider = graph.getDataProvider(keys.NodeKeys.GROUP_SPACING);
                DataProvider insetsProvider = graph.getDataProvider(keys.NodeKeys.BORDER_INSETS);
                base.geom.GroupSpacing groupSpacing = null;
                if (spacingProvider != null) {
                    groupSpacing = (base.geom.GroupSpacing) spacingProvider.get(leftInfo.getGroupNode());
                }
                BorderInsets insets = null;
                if (insetsProvider != null) {
                    Object value = insetsProvider.get(leftInfo.getGroupNode());
                    if (value != null) {
                        if (value instanceof Insets) {
                            insets = new BorderInsets((Insets) value);
                        } else {
                            insets = (BorderInsets) value;
                        }
                    }
                }
                // For example, a group spacing of 20 with insets 5 and 8 gives max(20, 13) = 20;
                // with no insets it gives max(20, 30) = 30.
                return Math.max(groupSpacing != null ? groupSpacing.distance : 0.0,
                        insets != null ? insets.left + insets.right : nodeDistance);
            }
            // Exactly one side is kind 4 here. If the provider or the value is missing, the later
            // rules decide; for example, kind 4 against kind 0 with no edges falls to the
            // node-to-edge rule and yields 15.
            if (leftKind == 4 || rightKind == 4) {
                DataProvider insetsProvider = graph.getDataProvider(keys.NodeKeys.BORDER_INSETS);
                if (insetsProvider != null) {
                    if (leftKind == 4) {
                        Object value = insetsProvider.get(leftInfo.getGroupNode());
                        if (value != null) {
                            if (value instanceof Insets) {
                                // The integer AWT inset is widened to double.
                                return ((Insets) value).left;
                            }
                            return ((BorderInsets) value).left;
                        }
                    }
                    if (rightKind == 4) {
                        Object value = insetsProvider.get(rightInfo.getGroupNode());
                        if (value != null) {
                            if (value instanceof Insets) {
                                return ((Insets) value).right;
                            }
                            return ((BorderInsets) value).right;
                        }
                    }
                }
            }
            // Border distance comes from the group of the kind-5 side, except that in
            // alternateMode a left kind 5 uses the right node's group; it is 0 if there is no
            // group info.
            if (leftKind == 5 || rightKind == 5) {
                GroupInfo groupInfo;
                if (leftKind == 5) {
                    groupInfo = layoutData.getNodeInfo(leftInfo.getGroupNode()).getGroupInfo();
                    if (alternateMode) {
                        groupInfo = layoutData.getNodeInfo(rightInfo.getGroupNode()).getGroupInfo();
                    }
                } else {
                    groupInfo = layoutData.getNodeInfo(rightInfo.getGroupNode()).getGroupInfo();
                }
                double groupDistance = groupInfo != null ? groupInfo.getBorderDistance() : 0.0;
                // For example, a border distance of 20 against a kind-1 neighbour gives max(15,
                // 20) = 20.
                if (rightKind == 1 || leftKind == 1) {
                    return Math.max(this.nodeToEdgeDistance, groupDistance);
                }
                // Against kind 2 or kind 0 the node gap is the floor. Other pairs, such as kind 5
                // with 3, 4, 5 or 6, fall through to the general rules.
                if (rightKind == 2 || leftKind == 2 || rightKind == 1 || rightKind == 0 || leftKind == 0) {
                    return Math.max(nodeDistance, groupDistance);
                }
            }
            // General rules apply only when neither node is kind 6; kind 6 is handled at the end.
            if (leftKind != 6 && rightKind != 6) {
                if (leftKind == rightKind) {
                    switch (leftKind) {
                        case 1:
                            {
                                // The gap is edgeDistance raised by each present edge's minimum
                                // distance, then by distance. For example, with edgeDistance 10, a
                                // left edge minimum of 12 and distance 0 the result is 12; if
                                // distance is 25 the result is 25.
                                double edgeGap = edgeDistance;
                                if (leftEdge != null) {
                                    EdgeInfo edgeInfo = layoutData.getEdgeInfo(leftEdge);
                                    if (edgeInfo != null) {
                                        EdgeSpacing spacing = edgeInfo.getSpacing();
                                        if (spacing != null) {
                                            edgeGap = Math.max(edgeGap, spacing.getMinimumDistance());
                                        }
                                    }
                                }
                                if (rightEdge != null) {
                                    EdgeInfo edgeInfo = layoutData.getEdgeInfo(rightEdge);
                                    if (edgeInfo != null) {
                                        EdgeSpacing spacing = edgeInfo.getSpacing();
                                        if (spacing != null) {
                                            edgeGap = Math.max(edgeGap, spacing.getMinimumDistance());
                                        }
                                    }
                                }
                                return Math.max(distance, edgeGap);
                            }
                        // Two kind-2 nodes, or two kind-3 nodes, get no gap.
                        case 2:
                        case 3:
                            return 0.0;
                        // Equal kinds 0, 4 or 5 use the plain node gap.
                        default:
                            return nodeDistance;
                    }
                }
                if (leftKind == 3 && rightKind == 3) {
                    return secondaryNodeDistance;
                }
                // Differing kinds, neither of them 2: for example, kind 1 with an edge minimum of
                // 20 against kind 0 gives max(15, 20) = 20.
                if (leftKind != 2 && rightKind != 2) {
                    // The local copy is raised, so the field keeps its configured value across
                    // calls.
                    double nodeToEdgeDistance = this.nodeToEdgeDistance;
                    if (leftEdge != null) {
                        EdgeInfo edgeInfo = layoutData.getEdgeInfo(leftEdge);
                        if (edgeInfo != null) {
                            EdgeSpacing spacing = edgeInfo.getSpacing();
                            if (spacing != null) {
                                nodeToEdgeDistance = Math.max(nodeToEdgeDistance, spacing.getMinimumDistance());
                            }
                        }
                    }
                    if (rightEdge != null) {
                        EdgeInfo edgeInfo = layoutData.getEdgeInfo(rightEdge);
                        if (edgeInfo != null) {
                            EdgeSpacing spacing = edgeInfo.getSpacing();
                            if (spacing != null) {
                                nodeToEdgeDistance = Math.max(nodeToEdgeDistance, spacing.getMinimumDistance());
                            }
                        }
                    }
                    return Math.max(distance, nodeToEdgeDistance);
                }
                // A kind-2 node next to any different kind gets no gap.
                return 0.0;
            }
            // At least one side is kind 6. For example, kind 6 against kind 1 gives 10, while kind
            // 6 against kind 0 gives 15.
            if (leftKind != 0 && rightKind != 0) {
                return edgeDistance;
            }
            return this.nodeToEdgeDistance;
        }
        // A missing neighbour, as at either end of a row, needs no gap.
        return 0.0;
    }

    public double getNodeDistance() {
        return nodeDistance;
    }

    /**
     * Also used as the fallback when a pair of kind-4 nodes has no border insets.
     */
    public void setNodeDistance(double d) {
        nodeDistance = d;
    }

    public double getNodeToEdgeDistance() {
        return nodeToEdgeDistance;
    }

    public void setNodeToEdgeDistance(double nodeToEdgeDistance) {
        this.nodeToEdgeDistance = nodeToEdgeDistance;
    }

    public double getEdgeDistance() {
        return edgeDistance;
    }

    public void setEdgeDistance(double d) {
        edgeDistance = d;
    }

    /**
     * Nothing is prepared or released, because every input reaches getMinDistance through its
     * arguments.
     */
    public void dispose(LayoutGraph graph, Layers layers, LayoutData layoutData) {}

    public void initialize(LayoutGraph graph, Layers layers, LayoutData layoutData) {}

    public double getSecondaryNodeDistance() {
        return secondaryNodeDistance;
    }

    /**
     * Read only by the rule for two kind-3 neighbours.
     */
    public void setSecondaryNodeDistance(double d) {
        secondaryNodeDistance = d;
    }
}
