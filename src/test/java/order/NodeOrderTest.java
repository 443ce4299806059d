/*
 * Checks that NodeOrder combines two wrapped graph nodes into a pair node. The test reads the
 * nodes back as a list or through wrappers, compares pairs with the order of their members
 * mattering, and reports the node class of a pair.
 */
package order;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import graph.base.Node;

class NodeOrderTest {

    @Test
    void pairsWrapsAndComparesGraphNodes() {
        // The fully qualified name keeps this graph apart from the Graph type used unqualified
        // below.
        graph.base.Graph graph = new graph.base.Graph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Graph.Nodes.Base first = new Graph.Nodes.Base(a);
        Graph.Nodes.Base second = new Graph.Nodes.Base(b);
        NodeOrder order = new NodeOrder();

        // compare returns a new pair holding its two arguments in the order given.
        Graph.Nodes.Node pair = (Graph.Nodes.Node) order.compare(first, second);
        assertEquals(List.of(a, b), pair.toList());
        assertSame(a, order.wrap(pair).get());
        assertEquals(List.of(a, b), order.wrapList(pair).get());
        assertTrue(order.equalsNode(pair, new Graph.Nodes.Node(first, second)));
        // The same members in the other order do not count as equal.
        assertFalse(order.equalsNode(pair, new Graph.Nodes.Node(second, first)));
        assertEquals(Node.class, order.getClassNode(pair));
        // equalsNode casts its first argument to a pair, so a single Base fails.
        assertThrows(ClassCastException.class, () -> order.equalsNode(first, pair));
    }
}
