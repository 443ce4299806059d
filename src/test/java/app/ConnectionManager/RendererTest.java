/*
 * Checks that Renderer's layout splits an edge whose target lies inside its source's hierarchy
 * item. The edge is removed, two pieces through a new dummy node take its place, and the pieces
 * are recorded in edgeReplacements under the old edge. The second test covers an edge whose ends
 * share one item while Config.singlePass is set.
 */
package app.ConnectionManager;

import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.Node;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class RendererTest {

    @Test
    void splitsEdgesFromAnItemToItsDescendantThroughANewNode() {
        LayoutGraph graph = new LayoutGraph();
        Node top = graph.createNode();
        Node inner = graph.createNode();
        Node other = graph.createNode();
        Hierarchy hierarchy = new Hierarchy();
        TreeItem root = hierarchy.createItem(null, null);
        TreeItem topItem = hierarchy.createItem(root, top);
        TreeItem innerItem = hierarchy.createItem(topItem, inner);
        TreeItem otherItem = hierarchy.createItem(root, other);
        root.addChild(topItem);
        root.addChild(otherItem);
        topItem.addChild(innerItem);
        Edge down = graph.createEdge(top, inner);
        // A relative source port on the edge to be split; the first piece must carry it over.
        graph.setSourcePointRel(down, new Point(1, 2));
        // inner and other sit under different items with neither nested in the other, so this edge
        // must stay whole.
        Edge across = graph.createEdge(inner, other);

        Renderer renderer = new Renderer();
        renderer.setGraph(graph);
        renderer.setHierarchy(hierarchy);
        renderer.layout(new LayoutContext());

        assertFalse(graph.contains(down));
        assertTrue(graph.contains(across));
        // The pieces in order: first from top to the dummy, last from the dummy to inner.
        EdgeList pieces = (EdgeList) renderer.edgeReplacements.get(down);
        Edge first = (Edge) pieces.firstCell().getValue();
        Edge second = (Edge) pieces.lastCell().getValue();
        Node dummy = first.target();
        assertSame(top, first.source());
        assertSame(dummy, second.source());
        assertSame(inner, second.target());
        assertEquals(new Point(1, 2), graph.getSourcePointRel(first));
        // The dummy is placed in root, the item that holds top's item.
        assertSame(root, hierarchy.itemOf(dummy).getParent());
        // Three created nodes plus one dummy.
        assertEquals(4, graph.nodeCount());
    }

    @Test
    void splitsAnEdgeWithinOneItemOnceInSinglePassMode() {
        LayoutGraph graph = new LayoutGraph();
        Node a = graph.createNode();
        Node b = graph.createNode();
        // a hierarchy whose item for a also holds b
        Hierarchy hierarchy = new Hierarchy() {
            public TreeItem itemOf(Node node) {
                // Both ends resolve to a's item, so the edge lies within one item with only one
                // item created.
                return super.itemOf(node == b ? a : node);
            }
        };
        hierarchy.createItem(hierarchy.createItem(null, null), a);
        Edge edge = graph.createEdge(a, b);
        Renderer renderer = new Renderer();
        renderer.setGraph(graph);
        renderer.setHierarchy(hierarchy);
        // singlePass is a static switch; finally resets it so later tests run in the default mode
        // even if layout throws.
        Config.singlePass = true;
        try {
            renderer.layout(new LayoutContext());
        } finally {
            Config.singlePass = false;
        }
        // One dummy is added and the edge gives way to two pieces, giving 3 nodes and 2 edges.
        assertEquals(3, graph.nodeCount());
        assertEquals(2, graph.edgeCount());
        assertNotNull(renderer.edgeReplacements.get(edge));
    }
}
