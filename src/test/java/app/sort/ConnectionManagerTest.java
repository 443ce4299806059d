/*
 * Checks that ConnectionManager aligns each layer on the nodes' alignment points, read from the
 * offsets registered on the graph, before calling its drawer. It also checks the four offset
 * providers for a single node and the refusal of a null drawer. A stub Drawer stands in for the
 * drawing step and only counts layout calls.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import graph.base.DataProvider;
import graph.base.ElementMap;
import graph.base.Node;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

class ConnectionManagerTest {

    private static Node box(LayoutGraph graph, double x, double y, double w, double h) {
        Node node = graph.createNode();
        graph.setLocation(node, x, y);
        graph.setSize(node, w, h);
        return node;
    }

    @Test
    void alignsEachLayerOnItsNodesAlignmentPointsAndPushesLaterLayersDown() {
        LayoutGraph graph = new LayoutGraph();
        Node a = box(graph, 0, 0, 30, 20);
        Node b = box(graph, 40, 0, 30, 20);
        Node c = box(graph, 0, 50, 30, 20);
        ElementMap offsets = new ElementMap();
        // a's point is at y 0 + 10 + 10 = 20 and b's at 0 + 10 - 10 = 0, so b moves by 20 to meet
        // a.
        offsets.setDouble(a, 10);
        offsets.setDouble(b, -10);
        graph.addDataProvider(ConnectionManager.NODE_ALIGNMENT_POINT_KEY_CONST, offsets);
        NodeList first = new NodeList();
        first.add(a);
        first.add(b);
        NodeList second = new NodeList();
        second.add(c);
        int[] drawn = new int[1];
        // Only layout has a body; it counts calls so the test can expect exactly one.
        Drawer drawer = new Drawer() {
            public void layout(LayoutGraph g, NodeList[] layers, DataProvider provider) {
                drawn[0]++;
            }

            public void setNodeMap(NodeMap map) {
            }

            public void layoutNode(double distance) {
            }

            public void layoutEdge(double distance) {
            }

            public void layoutLabel(double distance) {
            }

            public void adjust(double distance) {
            }
        };

        // The provider argument is null; the offsets reach the alignment through the provider
        // registered on the graph.
        new ConnectionManager(drawer).layout(graph, new NodeList[] {first, second}, null);

        assertEquals(1, drawn[0]);
        // both alignment points (centre plus offset) end on y = 20
        assertEquals(0, graph.getY(a));
        assertEquals(20, graph.getY(b));
        // the first layer grew by 20
        assertEquals(70, graph.getY(c));
        // Only y positions change; b keeps its x of 40.
        assertEquals(40, graph.getX(b));
    }

    @Test
    void offsetProvidersGiveHalfTheNodeSizeOnEachSide() {
        LayoutGraph graph = new LayoutGraph();
        Node node = box(graph, 0, 0, 40, 30);

        // For a 40 by 30 node, ActionStepC and Node3 give plus and minus half the height, 15, and
        // Node2 and Slot give minus and plus half the width, 20.
        assertEquals(15, new ConnectionManager.ActionStepC().getDouble(node));
        assertEquals(-15, new ConnectionManager.Node3().getDouble(node));
        assertEquals(-20, new ConnectionManager.Node2().getDouble(node));
        assertEquals(20, new ConnectionManager.Slot().getDouble(node));
    }

    @Test
    void refusesANullDrawer() {
        // The constructor rejects null at once rather than at layout time.
        assertThrows(NullPointerException.class, () -> new ConnectionManager(null));
    }
}
