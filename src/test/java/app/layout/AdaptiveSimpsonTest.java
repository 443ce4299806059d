/*
 * Checks the spatial grid AdaptiveSimpson keeps during a layout run driven by a StageRegistry.
 * After start, the grid holds each node at its area, follows moves made through GraphInformation
 * and takes nodes created meanwhile. After finish, it is no longer found and stops taking new
 * nodes, and a reset rebuilds it from current locations.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import graph.base.Node;
import graph.layout.LayoutGraph;
import grid.LayoutBox;

class AdaptiveSimpsonTest {

    @Test
    void keepsAGridOfTheNodesWhileTheLayoutRuns() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode();
        graph.setSize(a, 10, 10);
        Node b = graph.createNode();
        graph.setLocation(b, 500, 500);
        graph.setSize(b, 10, 10);
        StageRegistry registry = new StageRegistry();
        // The instance itself is not kept; registering it lets the registry drive the grid through
        // reset, start and finish.
        new AdaptiveSimpson(100).setRegistry(registry);
        GraphInformation information = new GraphInformation(graph);
        registry.reset(null, information);
        // A reset before any start attaches no grid, so lookup throws.
        assertThrows(IllegalStateException.class, () -> AdaptiveSimpson.findLayoutBox(graph));

        registry.start(null, information);
        LayoutBox grid = AdaptiveSimpson.getLayoutBox(information);
        assertEquals(List.of(a), grid.getNodes(5, 5));
        assertEquals(List.of(b), grid.getNodes(505, 505));

        // Moving through GraphInformation re-files a in the grid at its new location.
        information.moveNode(a, 305, 305);
        assertTrue(grid.getNodes(5, 5).isEmpty());
        assertEquals(List.of(a), grid.getNodes(305, 305));

        Node c = graph.createNode();
        assertEquals(List.of(c), grid.getNodes(0, 0));

        registry.finish(null, information);
        assertThrows(IllegalStateException.class, () -> AdaptiveSimpson.findLayoutBox(graph));
        graph.createNode();
        assertEquals(List.of(c), grid.getNodes(0, 0));
    }

    @Test
    void aResetRefillsTheGridFromTheGraph() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode();
        StageRegistry registry = new StageRegistry();
        new AdaptiveSimpson().setRegistry(registry);
        GraphInformation information = new GraphInformation(graph);
        registry.start(null, information);
        // The location changes without the grid seeing it, and only the reset puts a at its new
        // position.
        graph.setLocation(a, 1000, 1000);
        registry.reset(null, information);
        LayoutBox grid = AdaptiveSimpson.findLayoutBox(graph);
        assertTrue(grid.getNodes(0, 0).isEmpty());
        assertEquals(List.of(a), grid.getNodes(1000, 1000));
    }
}
