/*
 * Checks the minimum gap DefaultDistanceCalculator gives two neighbouring nodes. The gap comes
 * from their type bytes, from the edge spacing of nodes with associated edges, and, when both
 * share a group, from group spacing, border insets and group info.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Insets;

import org.junit.jupiter.api.Test;

import base.geom.GroupSpacing;
import graph.base.ElementMap;
import graph.base.Node;
import graph.layout.LayoutGraph;
import keys.NodeKeys;

class DefaultDistanceCalculatorTest {
    private final LayoutGraph graph = new LayoutGraph();
    private final LayoutData data = new LayoutData();
    private final DefaultDistanceCalculator calculator = new DefaultDistanceCalculator();
    private final Node left = graph.createNode();
    private final Node right = graph.createNode();

    /**
     * Sets both nodes' type bytes and asks for the gap between them, passing null as the second
     * argument.
     */
    private double gap(int leftType, int rightType) {
        data.getNodeInfo(left).type = (byte) leftType;
        data.getNodeInfo(right).type = (byte) rightType;
        return calculator.getMinDistance(graph, null, data, left, right);
    }

    @Test
    void gapDependsOnTheKindsOfTheNeighbours() {
        // With default settings types (0, 0) give 30, the value setNodeDistance(50) later
        // replaces; a missing right neighbour gives 0.
        assertEquals(30, gap(0, 0));
        assertEquals(10, gap(6, 6));
        assertEquals(15, gap(0, 6));
        assertEquals(0, gap(4, 4));
        assertEquals(0, calculator.getMinDistance(graph, null, data, left, null));
        calculator.setNodeDistance(50);
        assertEquals(50, gap(0, 0));
    }

    @Test
    void edgeLikeNeighboursKeepTheLargerEdgeMinimum() {
        data.getNodeInfo(left).associatedEdge = graph.createEdge(left, right);
        data.getNodeInfo(right).associatedEdge = graph.createEdge(right, left);
        // EdgeSpacing's third argument is 4 on the left node's edge and 12 on the right node's,
        // and the expected gap is the larger.
        data.getEdgeInfo(data.getNodeInfo(left).getAssociatedEdge()).spacing = new EdgeSpacing(0, 0, 4);
        data.getEdgeInfo(data.getNodeInfo(right).getAssociatedEdge()).spacing = new EdgeSpacing(0, 0, 12);

        assertEquals(12, gap(1, 1));
    }

    @Test
    void groupBordersUseTheGroupSpacingInsetsAndBorderDistance() {
        Node group = graph.createNode();
        data.getNodeInfo(left).groupNode = group;
        data.getNodeInfo(right).groupNode = group;
        ElementMap spacing = new ElementMap();
        spacing.set(group, new GroupSpacing(10));
        graph.addDataProvider(NodeKeys.GROUP_SPACING, spacing);

        // no insets: the node distance stands in for them
        assertEquals(30, gap(12, 13));

        ElementMap insets = new ElementMap();
        // Insets take top, left, bottom and right, so the left 5 and right 7 add up to the
        // expected 12.
        insets.set(group, new Insets(0, 5, 0, 7));
        graph.addDataProvider(NodeKeys.BORDER_INSETS, insets);
        assertEquals(12, gap(12, 13));

        // Once the group carries a GroupInfo of 20, types 13 and 6 are expected 20 apart.
        data.getNodeInfo(group).groupInfo = new GroupInfo(20);
        assertEquals(20, gap(13, 6));
        // a plain node beside a group border keeps the node distance on either side
        assertEquals(30, gap(13, 4));
        assertEquals(30, gap(4, 12));
    }
}
