/*
 * Checks that GroupSorter.sortGroups keeps the edges that lie on a route between the two end nodes
 * and removes every other edge from the graph, recording it in hiddenEdges. It must not add an
 * edge between the end nodes, but it keeps one that already exists.
 */
package app.binding;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;
import org.junit.jupiter.api.Test;

class GroupSorterTest {

    @Test
    void keepsTwoRoutesBetweenTheEndNodesAndHidesTheRest() {
        Graph graph = new Graph();
        Node s = graph.createNode();
        Node x = graph.createNode();
        Node y = graph.createNode();
        Node d = graph.createNode();
        Node t = graph.createNode();
        Edge sx = graph.createEdge(s, x);
        Edge xt = graph.createEdge(x, t);
        Edge sy = graph.createEdge(s, y);
        Edge yt = graph.createEdge(y, t);
        Edge sd = graph.createEdge(s, d);
        GroupSorter sorter = new GroupSorter();
        // In both tests the int array has one entry for each node that was created.
        sorter.sortGroups(graph, new int[] {1, 2, 3, 4, 5});

        assertEquals(4, graph.edgeCount());
        for (Edge edge : new Edge[] {sx, xt, sy, yt}) {
            assertTrue(graph.contains(edge));
        }
        // d is a dead end reached only from s, so sd lies on no route to t and is removed from the
        // graph and recorded as hidden.
        assertFalse(graph.contains(sd));
        assertEquals(java.util.List.of(sd), sorter.hiddenEdges);
        // No shortcut edge from s to t is created.
        assertNull(s.edgeTo(t));
    }

    @Test
    void keepsAnExistingEdgeBetweenTheEndNodes() {
        Graph graph = new Graph();
        Node s = graph.createNode();
        Node x = graph.createNode();
        Node t = graph.createNode();
        graph.createEdge(s, x);
        graph.createEdge(x, t);
        Edge st = graph.createEdge(s, t);
        new GroupSorter().sortGroups(graph, new int[] {1, 2, 3});

        // The existing s–t edge and the route through x are all kept, which leaves 3 edges.
        assertEquals(3, graph.edgeCount());
        assertTrue(graph.contains(st));
    }
}
