/*
 * Checks the NodeOrder in the sorting package. It pairs two nodes with the second argument first,
 * measures the distance between two pairs, and supplies a comparator for single nodes.
 */
package sorting;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import graph.base.Node;

class NodeOrderTest {

    @Test
    void pairsTheSecondNodeFirstAndMeasuresPairsByIndexGaps() {
        graph.base.Graph graph = new graph.base.Graph();
        Graph.Nodes.Node[] nodes = new Graph.Nodes.Node[4];
        for (int i = 0; i < nodes.length; i++) {
            Node node = graph.createNode();
            Graph.Nodes.Base base = new Graph.Nodes.Base(node);
            // Each node pairs a Base with itself.
            nodes[i] = new Graph.Nodes.Node(base, base);
        }
        NodeOrder order = new NodeOrder();
        // order swaps its arguments, so nodes[1] becomes the pair's first member.
        Graph.Nodes.NodePair p = (Graph.Nodes.NodePair) order.order(nodes[0], nodes[1]);
        assertSame(nodes[1], p.getFirst());
        assertSame(nodes[0], p.getSecond());
        Object q = order.order(nodes[2], nodes[3]);
        // The pairs built from nodes 0 and 1 and from nodes 2 and 3 are 4.0 apart.
        assertEquals(4.0, order.distance(p, q));
        assertTrue(order.getNode2Comparator().compare(nodes[0], nodes[1]) < 0);
        // order casts its arguments, so a string fails.
        assertThrows(ClassCastException.class, () -> order.order("a", nodes[0]));
    }
}
