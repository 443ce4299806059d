/*
 * Checks that NodeOrderComparator sorts edges by the number its NODE_ORDER_DP_KEY provider holds
 * for each edge's target node. Edges whose target has no entry sort first. Without any provider,
 * the given order survives the sort.
 */
package app.cell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeMap;
import org.junit.jupiter.api.Test;

class NodeOrderComparatorTest {
    private final Graph graph = new Graph();
    private final Node root = graph.createNode();

    @Test
    void sortsEdgesByTheOrderOfTheirTargetsThoseWithoutFirst() {
        Edge toTwo = graph.createEdge(root, graph.createNode());
        Edge toOne = graph.createEdge(root, graph.createNode());
        Edge toNone = graph.createEdge(root, graph.createNode());
        NodeMap order = graph.createNodeMap();
        // The third target gets no entry, so its edge lands before the targets ordered 1 and 2.
        order.set(toTwo.target(), 2);
        order.set(toOne.target(), 1);
        graph.addDataProvider(NodeOrderComparator.NODE_ORDER_DP_KEY, order);
        List<Edge> edges = new ArrayList<>(Arrays.asList(toTwo, toOne, toNone));

        Collections.sort(edges, new NodeOrderComparator());

        assertEquals(Arrays.asList(toNone, toOne, toTwo), edges);
    }

    @Test
    void keepsTheInputOrderWithoutAnOrderProvider() {
        Edge first = graph.createEdge(root, graph.createNode());
        Edge second = graph.createEdge(root, graph.createNode());
        // The list starts reversed against creation order, so a sort by creation would show.
        List<Edge> edges = new ArrayList<>(Arrays.asList(second, first));

        Collections.sort(edges, new NodeOrderComparator());

        assertEquals(Arrays.asList(second, first), edges);
    }
}
