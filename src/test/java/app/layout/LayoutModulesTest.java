/*
 * Checks two layout modules against a LayoutGraph built by hand: BatchAdapter, whose options drive
 * overlap removal with a minimal distance, and OrganicEdgeRouterProvider, whose options route
 * edges around nodes. Each test builds nodes with box, sets options on a fresh module, calls start
 * and reads positions, sizes and bend lists back from the graph. The box and gap helpers and the
 * blockedEdge layout are shared by several tests. Some tests also check that a key tied to the
 * module's run is not left on the graph afterwards.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import app.option.ParameterSet;
import app.pool.PathSubdivider;
import graph.base.Edge;
import graph.base.Node;
import graph.base.PointList;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import graph.util.DataProviderAdapter;
import layouter.OverlapRemover;
import routing.ConnectionManager;

class LayoutModulesTest {

    /**
     * Creates a node whose top-left corner is (x, y) and whose size is w by h, so the tests can
     * reason in corner coordinates.
     */
    private static Node box(LayoutGraph graph, double x, double y, double w, double h) {
        Node node = graph.createNode();
        graph.setLocation(node, x, y);
        graph.setSize(node, w, h);
        return node;
    }

    /**
     * Returns the larger of the free horizontal and vertical gaps between the two boxes, negative
     * when they overlap on both axes. For a at (0, 0) and b at (10, 5), both 30 square: gx =
     * max(10-0-30, 0-10-30) = -20 and gy = max(5-0-30, 0-5-30) = -25, so the gap is -20.
     */
    private static double gap(LayoutGraph g, Node a, Node b) {
        double gx = Math.max(g.getX(b) - g.getX(a) - g.getWidth(a), g.getX(a) - g.getX(b) - g.getWidth(b));
        double gy = Math.max(g.getY(b) - g.getY(a) - g.getHeight(a), g.getY(a) - g.getY(b) - g.getHeight(b));
        return Math.max(gx, gy);
    }

    @Test
    void overlapModuleOffersDistanceCriterionAndBends() {
        BatchAdapter module = new BatchAdapter();
        ParameterSet options = module.configure();
        assertEquals("SHUFFLELAYOUT", options.getName());
        assertEquals(10.0, options.getNumber("MINIMAL_NODE_DISTANCE"));
        assertEquals("INTERSECTION_BOX", options.getString("HORIZONTAL_OVERLAP_CRITERIUM"));
        assertTrue(options.getBoolean("MOVE_BENDS"));
        // A distance of 201 lies outside the allowed range and is refused by set itself.
        assertThrows(IllegalArgumentException.class, () -> options.set("MINIMAL_NODE_DISTANCE", 201));
    }

    @Test
    void overlapModuleMovesNodesApartByTheDistanceAndBendsAlong() {
        LayoutGraph graph = new LayoutGraph();
        Node a = box(graph, 0, 0, 30, 30);
        // b overlaps a by 20 horizontally and 25 vertically, and the edge from b to c carries one
        // bend at (100, 100).
        Node b = box(graph, 10, 5, 30, 30);
        Node c = box(graph, 200, 0, 30, 30);
        Edge edge = graph.createEdge(b, c);
        PointList bends = new PointList();
        bends.add(new Point(100, 100));
        graph.setPoints(edge, bends);
        BatchAdapter module = new BatchAdapter();
        module.getParameters().set("MINIMAL_NODE_DISTANCE", 20);
        module.start(graph);
        assertTrue(gap(graph, a, b) >= 20 - 1e-9);
        // No distance provider is left on the graph after start returns.
        assertNull(graph.getDataProvider(OverlapRemover.DISTANCE_KEY));
        // b moved right and c stayed, so the bend moved by half of b's move
        double moved = graph.getX(b) - 10;
        assertEquals(100 + moved / 2, graph.getPoints(edge).get(0).getX(), 1e-9);
    }

    @Test
    void routerModuleOffersTheRoutersDefaults() {
        // Reads the router's default options; no graph is involved.
        PathSubdivider options = new OrganicEdgeRouterProvider().collectOptions();
        assertEquals("ORGANIC_EDGE_ROUTER", options.getName());
        assertFalse(options.getBoolean("SELECTION_ONLY"));
        assertEquals(10, options.getInt("MINIMAL_NODE_DISTANCE"));
        assertTrue(options.getBoolean("USE_BENDS"));
        assertFalse(options.getBoolean("ROUTE_ONLY_NECESSARY"));
        assertFalse(options.getBoolean("ALLOW_MOVING_NODES"));
    }

    // An edge between two nodes with a node in its way, from x 90 to 130 and y -30 to 50.
    private static Edge blockedEdge(LayoutGraph graph) {
        Node a = box(graph, 0, 0, 20, 20);
        Node b = box(graph, 200, 0, 20, 20);
        box(graph, 90, -30, 40, 80);
        return graph.createEdge(a, b);
    }

    @Test
    void routerModuleLeadsEdgesRoundNodesInTheWay() {
        LayoutGraph graph = new LayoutGraph();
        Edge edge = blockedEdge(graph);
        new OrganicEdgeRouterProvider().start(graph);
        PointList bends = graph.getPoints(edge);
        assertFalse(bends.isEmpty());
        Point from = graph.getSourcePointAbs(edge);
        // append closes the path with the target point, so every segment from the source point
        // through each bend to the target is checked.
        for (Point to : append(bends, graph.getTargetPointAbs(edge))) {
            // Samples 101 points per segment, i from 0 to 100, and tests strict containment, so a
            // path that touches the blocking node's border still passes.
            for (int i = 0; i <= 100; i++) {
                double x = from.getX() + (to.getX() - from.getX()) * i / 100.0;
                double y = from.getY() + (to.getY() - from.getY()) * i / 100.0;
                boolean inside = x > 90 && x < 130 && y > -30 && y < 50;
                assertFalse(inside, "path enters the node at " + x + "," + y);
            }
            from = to;
        }
        // The router's selection key is not left on the graph after the run.
        assertNull(graph.getDataProvider(ConnectionManager.SELECTION_KEY));
    }

    @Test
    void routerModuleKeepsFitPathsWhenOnlyNecessaryAndRunsStraightWithoutBends() {
        LayoutGraph graph = new LayoutGraph();
        Edge blocked = blockedEdge(graph);
        // The second edge runs the other way with its one bend at (110, 150), below the blocking
        // node whose bottom is at y 50.
        Edge fit = graph.createEdge(blocked.target(), blocked.source());
        PointList below = new PointList();
        below.add(new Point(110, 150));
        graph.setPoints(fit, below);
        OrganicEdgeRouterProvider module = new OrganicEdgeRouterProvider();
        // With ROUTE_ONLY_NECESSARY only the blocked edge is rerouted; the fit edge keeps its
        // given bend list.
        module.getOptionHandler().set("ROUTE_ONLY_NECESSARY", true);
        module.start(graph);
        assertEquals(below, graph.getPoints(fit));
        assertFalse(graph.getPoints(blocked).isEmpty());

        // A fresh module with USE_BENDS off runs on the same graph and leaves both edges straight,
        // even the one whose path crosses the node.
        module = new OrganicEdgeRouterProvider();
        module.getOptionHandler().set("USE_BENDS", false);
        module.start(graph);
        assertTrue(graph.getPoints(blocked).isEmpty());
        assertTrue(graph.getPoints(fit).isEmpty());
    }

    /**
     * Copies the bends into a new list and adds the last point, leaving the graph's own list
     * unchanged.
     */
    private static PointList append(PointList points, Point last) {
        PointList all = new PointList();
        all.addAll(points);
        all.add(last);
        return all;
    }

    @Test
    void routerModuleRoutesOnlySelectedEdgesWhenAsked() {
        LayoutGraph graph = new LayoutGraph();
        Edge edge = blockedEdge(graph);
        // The empty adapter selects no edge, so with SELECTION_ONLY the blocked edge is not routed
        // and keeps no bends.
        graph.addDataProvider(app.selection.GraphSelectionCollector.SELECTED_EDGES_KEY, new DataProviderAdapter());
        OrganicEdgeRouterProvider module = new OrganicEdgeRouterProvider();
        module.getOptionHandler().set("SELECTION_ONLY", true);
        module.start(graph);
        assertTrue(graph.getPoints(edge).isEmpty());
        assertNull(graph.getDataProvider(ConnectionManager.SELECTION_KEY));
    }

    @Test
    void routerModuleMayMoveOverlappingNodesApartFirst() {
        LayoutGraph graph = new LayoutGraph();
        // b overlaps a by 15 on each axis, so only moving nodes can separate them.
        Node a = box(graph, 0, 0, 20, 20);
        Node b = box(graph, 5, 5, 20, 20);
        OrganicEdgeRouterProvider module = new OrganicEdgeRouterProvider();
        module.getOptionHandler().set("ALLOW_MOVING_NODES", true);
        module.start(graph);
        // Moving nodes apart shifts them but leaves their sizes as they were.
        assertEquals(20.0, graph.getWidth(a));
        assertTrue(gap(graph, a, b) >= 20 - 1e-9);
    }
}
