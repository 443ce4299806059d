/*
 * Tests EdgeGraph on a fixture of two top-level groups, with a and b in the first and c in the
 * second. replaceEdges swaps each edge running between groups for one between the group nodes, and
 * restoreEdges undoes that. assignEdges files edges under their group so they can be hidden and
 * shown per group or all at once, and it refuses edges that still cross groups. JUnit creates a
 * new instance for each test method, so each test starts from a fresh fixture.
 */
package buffer;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import core.GroupNode;
import core.Hierarchy;
import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;

class EdgeGraphTest {
    private final Graph graph = new Graph();
    private final Hierarchy hierarchy = new Hierarchy();
    private final Node group1 = graph.createNode();
    private final Node group2 = graph.createNode();
    private final Node a = graph.createNode();
    private final Node b = graph.createNode();
    private final Node c = graph.createNode();
    /**
     * Kept as a field because two tests hide and show the edges of this group.
     */
    private GroupNode g1;

    /**
     * Both groups sit at the top level, with null passed as the parent.
     */
    EdgeGraphTest() {
        g1 = hierarchy.addGroup(group1, null);
        GroupNode g2 = hierarchy.addGroup(group2, null);
        hierarchy.addNode(a, g1);
        hierarchy.addNode(b, g1);
        hierarchy.addNode(c, g2);
    }

    @Test
    void replacesEdgesAcrossGroupsByEdgesBetweenTheGroupsAndRestoresThem() {
        Edge inside = graph.createEdge(a, b);
        Edge across = graph.createEdge(a, c);
        EdgeGraph edges = new EdgeGraph(graph, hierarchy);

        // Only the edge from a to c crosses groups. It alone is replaced by an edge from group1 to
        // group2 and taken out of the graph.
        edges.replaceEdges();

        assertEquals(1, edges.getReplacementEdges().size());
        Edge replacement = (Edge) edges.getReplacementEdges().firstCell().getValue();
        assertSame(group1, replacement.source());
        assertSame(group2, replacement.target());
        assertSame(across, edges.getOriginalEdge(replacement));
        assertFalse(graph.contains(across));
        assertTrue(graph.contains(inside));

        // Restoring puts the original back and deletes its replacement, leaving the two original
        // edges.
        edges.restoreEdges();

        assertTrue(graph.contains(across));
        assertFalse(graph.contains(replacement));
        assertEquals(2, graph.edgeCount());
    }

    @Test
    void aSecondRestoreLeavesAnEdgeRemovedInBetweenRemoved() {
        Edge across = graph.createEdge(a, c);
        EdgeGraph edges = new EdgeGraph(graph, hierarchy);
        edges.replaceEdges();
        edges.restoreEdges();
        // This edge is removed after the first round, so the second replaceEdges finds no crossing
        // edge. It records no replacement, and restoreEdges has nothing to bring back.
        graph.removeEdge(across);

        edges.replaceEdges();
        edges.restoreEdges();

        assertFalse(graph.contains(across));
        assertTrue(edges.getReplacementEdges().isEmpty());
    }

    @Test
    void assignsEdgesToTheirGroupAndHidesAndShowsThem() {
        Edge inside = graph.createEdge(a, b);
        Edge top = graph.createEdge(group1, group2);
        EdgeGraph edges = new EdgeGraph(graph, hierarchy);

        edges.assignEdges();
        // Hiding g1 removes the edge inside it. The edge between the two group nodes stays, since
        // it is not inside g1.
        edges.hideEdges(g1);

        assertFalse(graph.contains(inside));
        assertTrue(graph.contains(top));

        edges.showEdges(g1);
        // After g1 is shown again, hiding every group leaves the graph with no edges, and
        // showAllEdges brings both back.
        edges.hideAllEdges();

        assertEquals(0, graph.edgeCount());

        edges.showAllEdges();

        assertTrue(graph.contains(inside));
        assertTrue(graph.contains(top));
    }

    @Test
    void refusesToAssignAnEdgeBetweenGroups() {
        graph.createEdge(a, c);
        EdgeGraph edges = new EdgeGraph(graph, hierarchy);

        // With an edge still crossing groups, assignEdges fails with this message; replaceEdges
        // has to run first.
        RuntimeException e = assertThrows(RuntimeException.class, edges::assignEdges);
        assertEquals("Replace edges by their representatives!", e.getMessage());
    }
}
