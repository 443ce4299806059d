/*
 * Checks ForceLayout on small graphs: two touching boxes are pushed apart about their shared
 * centroid, and a lone box stays put. The parent stage runs first, and an empty graph stops before
 * positions are allocated. An attraction step pulls the ends of a long edge inward.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import graph.base.Node;
import graph.layout.LayoutGraph;

class ForceLayoutTest {

    /**
     * Creates a 10 by 10 node at the given location, so its centre lies 5 further in each
     * direction.
     */
    private static Node box(LayoutGraph graph, double x, double y) {
        Node node = graph.createNode();
        graph.setLocation(node, x, y);
        graph.setSize(node, 10, 10);
        return node;
    }

    @Test
    void expandsTouchingNodesAboutTheirCentroid() {
        LayoutGraph graph = new LayoutGraph();
        Node a = box(graph, 0, 0);
        Node b = box(graph, 10, 0);
        new ForceLayout().layout(new BacktrackSearch(graph));
        double ax = graph.getCenter(a).getX();
        double bx = graph.getCenter(b).getX();
        // The centres start at 5 and 15 with mean 10 and stay symmetric; y stays at 5 because the
        // push is horizontal.
        assertEquals(10.0, (ax + bx) / 2, 1e-9);
        assertEquals(5.0, graph.getCenter(a).getY(), 1e-9);
        assertTrue(bx - ax > 20, "centres " + ax + " and " + bx);
    }

    @Test
    void leavesANodeWithoutForcesWhereItIs() {
        LayoutGraph graph = new LayoutGraph();
        Node a = box(graph, 3, 4);
        new ForceLayout().layout(new BacktrackSearch(graph));
        assertEquals(3.0, graph.getX(a));
        assertEquals(4.0, graph.getY(a));
    }

    @Test
    void runsTheParentFirstAndStopsOnAnEmptyGraph() {
        LayoutGraph graph = new LayoutGraph();
        int[] runs = new int[1];
        ForceLayout layout = new ForceLayout();
        layout.parent = search -> runs[0]++;
        layout.layout(new BacktrackSearch(graph));
        assertEquals(1, runs[0]);
        assertNull(layout.xPositions);
    }

    @Test
    void forceStepPullsTheEndsOfALongEdgeTogether() {
        LayoutGraph graph = new LayoutGraph();
        Node a = box(graph, 0, 0);
        Node b = box(graph, 1000, 0);
        graph.createEdge(a, b);
        Metrics metrics = new Metrics();
        metrics.setMode(Metrics.MODE_ATTRACTION);
        metrics.update(new BacktrackSearch(graph));
        // Each end moves 10 toward the other: a goes from 0 to 10, and b from 1000 to 990.
        assertEquals(10.0, graph.getX(a), 1e-9);
        assertEquals(990.0, graph.getX(b), 1e-9);
    }
}
