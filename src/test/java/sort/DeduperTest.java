/*
 * Checks that Deduper.sortPairs orders each node's out edges and in edges by the position of their
 * other ends in the layers. It spreads their ports evenly along the node's bottom or top edge and
 * skips excluded nodes. sortStrings does the same spreading with comparators the caller gives.
 */
package sort;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Comparator;

import org.junit.jupiter.api.Test;

import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.geom.Point;
import graph.layout.LayoutGraph;

class DeduperTest {

    /**
     * The graph and nodes are static and are rebuilt by build at the start of each test.
     */
    private static LayoutGraph graph;
    private static Node a, b, c, d;

    private static void build() {
        graph = new LayoutGraph();
        a = graph.createNode();
        b = graph.createNode();
        c = graph.createNode();
        d = graph.createNode();
        // Only a gets a size, 30 by 10, which fixes where the ports go.
        graph.setSize(a, 30, 10);
    }

    private static NodeList layer(Node... nodes) {
        NodeList list = new NodeList();
        for (Node n : nodes) {
            list.add(n);
        }
        return list;
    }

    @Test
    void ordersOutEdgesByLayerPositionAndSpreadsThemAlongTheBottom() {
        build();
        Edge ad = graph.createEdge(a, d);
        Edge ab = graph.createEdge(a, b);
        Edge ac = graph.createEdge(a, c);

        // The second layer is ordered b, c, d, so a's out edges are reordered from ad, ab, ac to
        // ab, ac, ad.
        Deduper.sortPairs(graph, new NodeList[] {layer(a), layer(b, c, d)}, graph.createNodeMap());

        assertSame(ab, a.firstOutEdge());
        assertSame(ac, ab.nextOutEdge());
        assertSame(ad, ac.nextOutEdge());
        // a's width of 30 is split into three 10-wide slots, and each port sits in the middle of
        // its slot: 5, 15 and 25, on the bottom at y 10.
        assertEquals(new Point(5, 10), graph.getSourcePointAbs(ab));
        assertEquals(new Point(15, 10), graph.getSourcePointAbs(ac));
        assertEquals(new Point(25, 10), graph.getSourcePointAbs(ad));
    }

    @Test
    void ordersInEdgesBySourcePositionAndPlacesThemOnTheTop() {
        build();
        graph.setLocation(a, 0, 50);
        Edge ca = graph.createEdge(c, a);
        Edge ba = graph.createEdge(b, a);

        Deduper.sortPairs(graph, new NodeList[] {layer(b, c), layer(a)}, graph.createNodeMap());

        assertSame(ba, a.firstInEdge());
        // Two in edges split the 30 width into 15-wide slots, giving 7.5 and 22.5 on the top of a
        // at y 50.
        assertEquals(new Point(7.5, 50), graph.getTargetPointAbs(ba));
        assertEquals(new Point(22.5, 50), graph.getTargetPointAbs(ca));
    }

    @Test
    void leavesExcludedNodesUntouched() {
        build();
        Edge ab = graph.createEdge(a, b);
        NodeMap excluded = graph.createNodeMap();
        excluded.set(a, Boolean.TRUE);

        Deduper.sortPairs(graph, new NodeList[] {layer(a), layer(b)}, excluded);

        // a is excluded, so its port stays at the relative origin.
        assertEquals(Point.ORIGIN, graph.getSourcePointRel(ab));
    }

    @Test
    void placesPortsInTheGivenInAndOutOrders() {
        build();
        graph.setLocation(b, 0, 40);
        graph.setSize(b, 20, 10);
        Edge ab = graph.createEdge(a, b);
        Edge ac = graph.createEdge(a, c);
        Edge db = graph.createEdge(d, b);
        // Both comparators put higher node indices first.
        Comparator byTargetDescending = (x, y) -> ((Edge) y).target().index() - ((Edge) x).target().index();
        Comparator bySourceDescending = (x, y) -> ((Edge) y).source().index() - ((Edge) x).source().index();

        // The third argument orders in edges and the fourth orders out edges: ac comes before ab
        // at 7.5 and 22.5 on a, and db comes before ab at 5 and 15 on b, which is 20 wide.
        Deduper.sortStrings(graph, graph.createNodeMap(), bySourceDescending, byTargetDescending);

        assertEquals(new Point(7.5, 10), graph.getSourcePointAbs(ac));
        assertEquals(new Point(22.5, 10), graph.getSourcePointAbs(ab));
        assertEquals(new Point(5, 40), graph.getTargetPointAbs(db));
        assertEquals(new Point(15, 40), graph.getTargetPointAbs(ab));
        // sortStrings moves only the ports, and the order of a's out-edge list stays as created.
        assertSame(ab, a.firstOutEdge());
    }
}
