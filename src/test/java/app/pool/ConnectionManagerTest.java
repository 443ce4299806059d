/*
 * Runs the edge router on small laid-out graphs and checks what it writes back. One test expects
 * an edge to bend around a box on its straight line and to end on the facing borders. Another
 * expects only edges the selection map marks true to change. A third expects a zero-width node to
 * be refused on a later run too. The static node helper is shared with the path simplifier test,
 * and crosses samples a path to tell whether it enters a box.
 */
package app.pool;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import graph.base.EdgeMap;
import graph.base.Node;
import graph.base.NodeMap;
import graph.base.PointList;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;
import java.util.List;
import keys.GraphKeys;
import org.junit.jupiter.api.Test;

class ConnectionManagerTest {

    /**
     * Places the node's top-left corner at (x, y), which is how crosses and the border checks
     * below read a layout.
     */
    static Node node(LayoutGraph graph, double x, double y, double width, double height) {
        Node node = graph.createNode();
        graph.setLocation(node, x, y);
        graph.setSize(node, width, height);
        return node;
    }

    // Whether some part of the path lies inside the node's box.
    static boolean crosses(PointList path, NodeLayout box) {
        // Each segment is tested at 101 evenly spaced points, both ends included. The comparisons
        // are strict, so touching the border is not crossing, and a path with under two points
        // returns false at once.
        for (int i = 0; i + 1 < path.size(); i++) {
            Point p = path.get(i);
            Point q = path.get(i + 1);
            for (int k = 0; k <= 100; k++) {
                double x = p.x + (q.x - p.x) * k / 100;
                double y = p.y + (q.y - p.y) * k / 100;
                if (x > box.getX() && x < box.getX() + box.getWidth() && y > box.getY() && y < box.getY() + box.getHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void routesEdgesRoundTheNodesInTheirWayAndEndsThemOnTheBorders() {
        LayoutGraph graph = new LayoutGraph();
        Node a = node(graph, 0, 0, 30, 30);
        Node b = node(graph, 200, 0, 30, 30);
        // All three 30 by 30 boxes share the row y 0..30, so a straight edge from a (x 0..30) to b
        // (x 200..230) would run through between at x 100..130.
        Node between = node(graph, 100, 0, 30, 30);
        Edge edge = graph.createEdge(a, b);
        ConnectionManager router = new ConnectionManager();

        router.doLayout(graph);

        PointList path = graph.getPath(edge);
        // The path holds its end points too, so more than two points means the router added bends.
        assertTrue(path.size() > 2);
        assertFalse(crosses(path, graph.getLayout(between)));
        // The ends sit on the facing sides: a's right side at x 30 and b's left side at x 200.
        assertEquals(30.0, path.first().x, 1e-9);
        assertEquals(200.0, path.last().x, 1e-9);
        assertEquals(List.of(edge), router.getSolution().getEdges());
    }

    @Test
    void routesOnlyTheEdgesTheSelectionAcceptsAndKeepsSelfLoops() {
        LayoutGraph graph = new LayoutGraph();
        Node a = node(graph, 0, 0, 30, 30);
        Node b = node(graph, 200, 0, 30, 30);
        Edge routed = graph.createEdge(a, b);
        Edge kept = graph.createEdge(b, a);
        Edge loop = graph.createEdge(a, a);
        PointList bends = new PointList();
        bends.add(new Point(100, 100));
        graph.setPoints(routed, bends);
        graph.setPoints(kept, bends);
        graph.setPoints(loop, bends);
        // Only routed and loop are marked true; kept is never set in the map.
        EdgeMap selection = graph.createEdgeMap();
        selection.setBool(routed, true);
        selection.setBool(loop, true);
        graph.addDataProvider(ConnectionManager.EDGE_SELECTION_KEY, selection);

        new ConnectionManager().doLayout(graph);

        // nothing is in the way, so the routed edge runs straight
        assertEquals(0, graph.getPoints(routed).size());
        assertEquals(bends, graph.getPoints(kept));
        // The selected self-loop keeps its old bend and is not removed from the graph.
        assertEquals(bends, graph.getPoints(loop));
        assertTrue(graph.contains(loop));
    }

    @Test
    void refusesNodesWithoutSizeOnEveryRun() {
        LayoutGraph graph = new LayoutGraph();
        Node a = node(graph, 0, 0, 30, 30);
        graph.createEdge(a, node(graph, 100, 0, 30, 30));
        ConnectionManager router = new ConnectionManager();
        router.doLayout(graph);

        // the first run takes its check's mark away again, so the next run checks
        graph.setSize(a, 0, 30);
        IllegalArgumentException plain = assertThrows(IllegalArgumentException.class, () -> router.doLayout(graph));
        assertTrue(plain.getMessage().startsWith("Graph contains nodes with zero width/height."));

        // With a marked as a group through the GROUP provider, the same zero width is reported
        // with the group message instead.
        NodeMap groups = graph.createNodeMap();
        groups.setBool(a, true);
        graph.addDataProvider(GraphKeys.GROUP, groups);
        IllegalArgumentException group = assertThrows(IllegalArgumentException.class, () -> router.doLayout(graph));
        assertTrue(group.getMessage().startsWith("Graph contains group nodes with zero width/height."));
    }
}
