/*
 * Tests Deduper copying view data from a source Diagram to a target Diagram, where source nodes
 * and edges are mapped to the target keys A, B and E. Node size, location and label positions are
 * copied, and so are edge source points, bends and label placement. Labels are matched by index,
 * and the copy fails when the target has more labels than the source.
 */
package diagram.dedupe;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;
import graph.geom.Point;

class DeduperTest {
    private final Graph graph = new Graph();
    private final Node a = graph.createNode();
    private final Node b = graph.createNode();
    private final Edge edge = graph.createEdge(a, b);
    private final Diagram source = new Diagram(graph);
    private final Diagram target = new Diagram(new Graph());
    private final Deduper deduper = new Deduper();

    /**
     * Source, target and mappings are set before any dedupe call, so each graph element can be
     * followed to its target key.
     */
    DeduperTest() {
        deduper.setSource(source);
        deduper.setTarget(target);
        deduper.mapNode(a, "A");
        deduper.mapNode(b, "B");
        deduper.mapEdge(edge, "E");
    }

    @Test
    void copiesNodeBoxesAndLabelPositionsToTheTarget() {
        NodeView view = source.nodeViewFor(a);
        view.setSize(10, 20);
        view.setLocation(5, 6);
        NodeLabel label = new NodeLabel();
        label.setPosition("north");
        source.setNodeLabels(a, label);
        NodeLabel copy = new NodeLabel();
        target.setNodeLabels("A", copy);

        deduper.dedupe();

        NodeView copied = target.nodeView("A");
        assertEquals(10, copied.getWidth());
        assertEquals(20, copied.getHeight());
        assertEquals(5, copied.getX());
        assertEquals(6, copied.getY());
        assertEquals("north", copy.getPosition());
        // b had no view made in the source, and B ends with none in the target.
        assertNull(target.nodeView("B"));
    }

    @Test
    void rebuildsBendsWhenTheCountsDifferAndOverwritesThemOtherwise() {
        EdgeView path = source.edgeViewFor(edge);
        path.setSourcePoint(new Point(1, 2));
        path.addPoint(10, 10);
        path.addPoint(20, 10);
        EdgeLabel label = new EdgeLabel();
        label.setPlacement(0.5);
        source.setEdgeLabels(edge, label);
        EdgeLabel copy = new EdgeLabel();
        target.setEdgeLabels("E", copy);

        deduper.dedupe();
        EdgeView copied = target.edgeView("E");
        assertEquals(new Point(1, 2), copied.getSourcePoint());
        // Two bends in the source give two in the target, the second at (20, 10).
        assertEquals(2, copied.pointCount());
        assertEquals(new Point(20, 10), copied.getPoint(1));
        assertEquals(0.5, copy.getPlacement());

        path.clearPoints();
        path.addPoint(0, 0);
        path.addPoint(30, 40);
        // The bend count is again two, so the target's existing bends are overwritten and the
        // second now reads (30, 40).
        deduper.dedupe();
        assertEquals(new Point(30, 40), copied.getPoint(1));
    }

    @Test
    void aTargetWithMoreLabelsThanTheSourceFails() {
        source.setNodeLabels(a, new NodeLabel());
        target.setNodeLabels("A", new NodeLabel(), new NodeLabel());
        // Two target labels against one source label end in an ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, deduper::dedupe);
    }
}
