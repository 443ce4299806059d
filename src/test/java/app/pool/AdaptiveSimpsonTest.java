/*
 * Checks AdaptiveSimpson as an edge-routing stage on a LayoutGraph with optional grouping, and as
 * an interval test for Simpson's rule. integrate routes the selected edges and must leave nodes,
 * edges, providers and settings as they were. isDone tells whether an interval's halves agree with
 * the whole.
 */
package app.pool;

import static app.pool.ConnectionManagerTest.crosses;
import static app.pool.ConnectionManagerTest.node;
import static org.junit.jupiter.api.Assertions.*;

import app.base.Interval;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeMap;
import graph.base.Node;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import keys.GraphKeys;
import org.junit.jupiter.api.Test;

class AdaptiveSimpsonTest {

    // group g holds a and b; c and the empty group d stand outside it
    private final LayoutGraph graph = new LayoutGraph();
    private final Node g = node(graph, 0, 0, 100, 100);
    private final Node a = node(graph, 10, 10, 20, 20);
    private final Node b = node(graph, 60, 60, 20, 20);
    private final Node c = node(graph, 300, 40, 20, 20);
    private final Node d = node(graph, 300, 200, 20, 20);

    /**
     * Installs group, id and parent maps: g and d are groups, each node's id is id plus its index,
     * and a and b name g as parent while the others have none.
     */
    private void group() {
        NodeMap groups = graph.createNodeMap();
        NodeMap ids = graph.createNodeMap();
        NodeMap parents = graph.createNodeMap();
        groups.setBool(g, true);
        groups.setBool(d, true);
        for (Node node : new Node[] {g, a, b, c, d}) {
            ids.set(node, "id" + node.index());
        }
        parents.set(a, "id" + g.index());
        parents.set(b, "id" + g.index());
        graph.addDataProvider(GraphKeys.GROUP, groups);
        graph.addDataProvider(GraphKeys.NODE_ID, ids);
        graph.addDataProvider(GraphKeys.PARENT_NODE_ID, parents);
    }

    @Test
    void routesTheEdgesOfGroupedNodesWithoutTheGroupInTheWay() {
        group();
        // inner stays within g, out leaves g for c, between joins the two groups and loop sits on
        // the empty group d.
        Edge inner = graph.createEdge(a, b);
        Edge out = graph.createEdge(b, c);
        Edge between = graph.createEdge(g, d);
        Edge loop = graph.createEdge(d, d);
        // All four edges are selected, including the one between two groups and the self-loop on
        // the empty group.
        EdgeMap selected = graph.createEdgeMap();
        selected.setBool(inner, true);
        selected.setBool(out, true);
        selected.setBool(between, true);
        selected.setBool(loop, true);
        graph.addDataProvider(SelectionKeys.SELECTED_EDGES, selected);
        AdaptiveSimpson stage = new AdaptiveSimpson();
        // The scope set here must survive the run unchanged, as checked at the end.
        stage.getSettings().setScope((byte) 2);

        stage.integrate(graph);

        // the edge out of the group runs straight across its border
        assertEquals(0, graph.getPoints(out).size());
        assertEquals(0, graph.getPoints(inner).size());
        // the groups and their edge are back, and no stand-in or stub is left
        assertTrue(graph.contains(g) && graph.contains(d));
        // the self-loop was listed at both its ends and is back on its group
        assertSame(g, between.source());
        assertSame(d, between.target());
        assertSame(d, loop.source());
        assertSame(d, loop.target());
        // The five nodes and four edges are back, and the selection provider is the same object as
        // before.
        assertEquals(5, graph.nodeCount());
        assertEquals(4, graph.edgeCount());
        assertSame(selected, graph.getDataProvider(SelectionKeys.SELECTED_EDGES));
        assertEquals(2, stage.getSettings().getScope());
    }

    @Test
    void routesAFlatGraphInOneRun() {
        // Without group maps g is a plain node, and the edge from a node left of it to c crosses
        // its box at y 40 to 60, so the route must go around it.
        Edge edge = graph.createEdge(node(graph, -100, 40, 20, 20), c);
        AdaptiveSimpson stage = new AdaptiveSimpson();

        stage.integrate(graph);
        assertFalse(crosses(graph.getPath(edge), graph.getLayout(g)));
    }

    @Test
    void anIntervalIsDoneWhenItsHalvesAgreeWithTheWhole() {
        assertTrue(new AdaptiveSimpson().isDone(new Interval(0, 10)));
        // Simpson's rule is exact on cubics
        assertTrue(new AdaptiveSimpson(new Context(x -> x * x * x, 1e-9)).isDone(new Interval(0, 1)));
        // Sine over 0 to 10 is not a cubic, so with tolerance 1e-9 the halves disagree with the
        // whole.
        assertFalse(new AdaptiveSimpson(new Context(Math::sin, 1e-9)).isDone(new Interval(0, 10)));
    }
}
