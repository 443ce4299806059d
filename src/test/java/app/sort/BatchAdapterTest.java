/*
 * Checks that reverseBackwardEdges turns each edge that runs against a node order and returns
 * those edges. It also checks that reverseEdges on that list restores their first direction.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeMap;

class BatchAdapterTest {

    @Test
    void reversesEdgesAgainstTheOrderAndTurnsThemBack() {
        Graph graph = new Graph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Node c = graph.createNode();
        // a, b and c get order 0, 1 and 2, so ca (2 to 0) and cb (2 to 1) run backwards while ab
        // and bc run forwards.
        NodeMap order = graph.createNodeMap();
        order.setInt(a, 0);
        order.setInt(b, 1);
        order.setInt(c, 2);
        Edge ab = graph.createEdge(a, b);
        Edge ca = graph.createEdge(c, a);
        Edge bc = graph.createEdge(b, c);
        Edge cb = graph.createEdge(c, b);
        // A loop's ends share one order value, and the loop is left alone.
        Edge loop = graph.createEdge(a, a);

        EdgeList reversed = BatchAdapter.reverseBackwardEdges(graph, order);

        // The result keeps creation order, ca before cb, and both edges are already turned in
        // place.
        assertArrayEquals(new Object[] {ca, cb}, reversed.toArray());
        assertSame(a, ca.source());
        assertSame(c, ca.target());
        assertSame(b, cb.source());
        assertSame(c, cb.target());
        assertSame(a, ab.source());
        assertSame(b, bc.source());
        assertSame(a, loop.target());

        new BatchAdapter().reverseEdges(graph, reversed);

        assertSame(c, ca.source());
        assertSame(a, ca.target());
        assertSame(c, cb.source());
        assertSame(b, cb.target());
    }
}
