/*
 * Checks that NodeCreator makes nodes and edges in the ParseContext's graph from the properties of
 * a CreationContext registered in that context. Keys such as NODE_LAYOUT and REALIZER set a node's
 * box or realizer and an edge's realizer. IS_GROUP_NODE and IS_FOLDER_NODE turn a node into a
 * group or folder in a HierarchyManager over the same graph. The containers list says where a node
 * goes: with the graph alone it is top-level, and with a group after the graph it becomes that
 * group's child.
 */
package app.xml.input;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.xml.ParseContext;
import app.xml.adapter.BatchAdapter;
import app.xml.parse.CreationContext;
import graph.base.Edge;
import graph.base.Node;
import graph.view.EdgeRealizer;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;
import hierarchy.HierarchyManager;

class NodeCreatorTest {

    final ViewGraph graph = new ViewGraph();

    /**
     * Takes keys and values in alternating pairs; each key must be a String, and an odd count
     * fails on the missing value.
     */
    ParseContext context(List<?> containers, Object... keysAndValues) {
        CreationContext creation = new CreationContext(containers);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            creation.setProperty((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        ParseContext context = new ParseContext(graph);
        context.register(CreationContext.class, creation);
        return context;
    }

    @Test
    void createsPlainNodesAndEdgesFromTheCreationProperties() {
        NodeCreator creator = new NodeCreator();
        NodeRealizer box = new NodeRealizer();
        box.setLocation(10, 20);
        box.setSize(30, 40);
        // The NODE_LAYOUT realizer supplies only the box: position 10, 20 and size 30 by 40.
        Node placed = (Node) creator.create(context(List.of(), BatchAdapter.NODE_LAYOUT, box));
        assertEquals(10, graph.getX(placed));
        assertEquals(20, graph.getY(placed));
        assertEquals(30, graph.getWidth(placed));
        assertEquals(40, graph.getHeight(placed));

        NodeRealizer realizer = new NodeRealizer();
        Node realized = creator.createNode(context(List.of(), BatchAdapter.REALIZER, realizer));
        // With REALIZER the node keeps that exact realizer object.
        assertSame(realizer, graph.getRealizer(realized));

        EdgeRealizer path = new EdgeRealizer();
        Edge edge = creator.createEdge(context(List.of(), BatchAdapter.REALIZER, path), placed, null, realized, null);
        assertSame(placed, edge.source());
        assertSame(path, graph.getEdgeView(edge));
        assertNull(creator.createPort(context(List.of()), placed));
        // Only the two nodes exist; createPort made none and returned null.
        assertEquals(2, graph.nodeCount());
    }

    @Test
    void createsGroupAndChildGroupNodesInTheHierarchy() {
        HierarchyManager hierarchy = new HierarchyManager(graph);
        NodeCreator creator = new NodeCreator();
        Node group = creator.createNode(context(List.of(graph), BatchAdapter.IS_GROUP_NODE, true));
        assertTrue(hierarchy.isGroupNode(group));
        assertNull(hierarchy.getParentNode(group));

        Node child = creator.createNode(context(Arrays.asList(graph, group), BatchAdapter.IS_GROUP_NODE, true));
        assertTrue(hierarchy.isGroupNode(child));
        // The last container, group, becomes the parent.
        assertSame(group, hierarchy.getParentNode(child));

        Node folder = creator.createNode(context(List.of(graph),
                BatchAdapter.IS_GROUP_NODE, true, BatchAdapter.IS_FOLDER_NODE, true));
        assertTrue(hierarchy.isFolderNode(folder));
        // A node flagged as both is a folder, not a group.
        assertFalse(hierarchy.isGroupNode(folder));

        // a plain node comes from the factory, then moves under its parent
        Node plain = creator.createNode(context(Arrays.asList(graph, group)));
        assertFalse(hierarchy.isGroupNode(plain));
        assertSame(group, hierarchy.getParentNode(plain));
        assertEquals(4, graph.nodeCount());

        EdgeRealizer path = new EdgeRealizer();
        Edge edge = creator.createEdge(context(List.of(), BatchAdapter.REALIZER, path), plain, null, child, null);
        assertSame(path, graph.getEdgeView(edge));
    }
}
