/*
 * Checks that Deduper splits an edge from layer 2 to layer 5 into a chain through dummy nodes on
 * layers 3 and 4. Each dummy maps back to the edge. Restoring removes the dummies and gives the
 * edge bends at their positions. An edge spanning one layer or running backwards stays whole.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeMap;
import graph.geom.Point;
import graph.layout.LayoutGraph;

class DeduperTest {
    /**
     * Fresh for each test, since JUnit makes one instance per test method.
     */
    private final LayoutGraph graph = new LayoutGraph();
    private final NodeMap layers = graph.createNodeMap();
    private final NodeMap dummies = graph.createNodeMap();

    /**
     * Builds a 10 by 10 node at (0, y) and records its layer number in layers.
     */
    private Node node(int layer, double y) {
        Node node = graph.createNode();
        graph.setSize(node, 10, 10);
        graph.setLocation(node, 0, y);
        layers.setInt(node, layer);
        return node;
    }

    @Test
    void splitsALongEdgeIntoADummyChainAndRestoresItWithBends() {
        Node source = node(2, 0);
        Node target = node(5, 90);
        Edge edge = graph.createEdge(source, target);

        // Layers 2 to 5 skip layers 3 and 4, so two dummies are made; splitEdge returns the last
        // one, next to the target.
        Node last = new Deduper().splitEdge(graph, edge, layers, dummies);

        assertFalse(graph.contains(edge));
        Node first = source.firstOutEdge().target();
        assertEquals(3, layers.getInt(first));
        assertSame(last, first.firstOutEdge().target());
        assertEquals(4, layers.getInt(last));
        assertSame(target, last.firstOutEdge().target());
        assertSame(edge, dummies.get(first));
        assertSame(edge, dummies.get(last));
        assertEquals(NodeTypes.DUMMY, NodeTypes.getMap(graph).get(first));

        // Moves the dummies so the restored bends can be checked against these positions.
        graph.setLocation(first, 4.5, 30);
        graph.setLocation(last, 4.5, 60);
        new Deduper().restoreLongEdges(graph, layers, dummies);

        assertTrue(graph.contains(edge));
        assertEquals(2, graph.nodeCount());
        assertEquals(1, graph.edgeCount());
        // The bends lie 0.5 right of and below each dummy's location. The last point, (5, 95), is
        // the centre of the 10 by 10 target placed at (0, 90).
        assertEquals(List.of(new Point(5, 30.5), new Point(5, 60.5), new Point(5, 95)), graph.getPoints(edge));
    }

    @Test
    void leavesShortAndBackwardEdgesAsTheyAre() {
        Node top = node(0, 0);
        Node next = node(1, 0);
        Node far = node(3, 0);
        Edge adjacent = graph.createEdge(top, next);
        Edge backward = graph.createEdge(far, top);

        // adjacent spans layers 0 to 1 and backward runs from layer 3 to 0, so neither is split
        // and no node is added.
        new Deduper().splitLongEdges(graph, layers, dummies);

        assertTrue(graph.contains(adjacent));
        assertTrue(graph.contains(backward));
        assertEquals(3, graph.nodeCount());
    }
}
