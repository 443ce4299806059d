/*
 * Checks how Cell places the source and target ports of edges at one 40 by 20 node, going by the
 * port constraints registered on the layout graph. Each test builds edges around the shared node
 * and stores constraints in the source or target edge map. It then runs update on a new Cell and
 * reads the edge layout points, which are measured from the node centre.
 */
package app.cell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import graph.base.Edge;
import graph.base.EdgeMap;
import graph.base.Node;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import graph.layout.PortConstraint;
import org.junit.jupiter.api.Test;

class CellTest {
    private final LayoutGraph graph = new LayoutGraph();
    /**
     * Both maps become data providers under the source and target constraint keys in the
     * constructor, so an edge's constraint is whatever was set here before update runs.
     */
    private final EdgeMap sources = graph.createEdgeMap();
    private final EdgeMap targets = graph.createEdgeMap();
    private final Node node = graph.createNode();

    CellTest() {
        // A 40 by 20 size puts the side centres at plus or minus 20 in x and plus or minus 10 in
        // y.
        graph.setSize(node, 40, 20);
        graph.addDataProvider(PortConstraint.SOURCE_PORT_CONSTRAINT_KEY, sources);
        graph.addDataProvider(PortConstraint.TARGET_PORT_CONSTRAINT_KEY, targets);
    }

    /**
     * Creates an edge from the shared node to a new node and stores the constraint, which may be
     * null, as its source constraint.
     */
    private Edge out(PortConstraint constraint) {
        Edge edge = graph.createEdge(node, graph.createNode());
        sources.set(edge, constraint);
        return edge;
    }

    /**
     * The second argument is false here; the first test contrasts it with a true one, whose edge
     * keeps the point it was given.
     */
    private static PortConstraint side(byte side) {
        return new PortConstraint(side, false);
    }

    @Test
    void assignsPortsAtTheCentreOfTheConstrainedSide() {
        Edge in = graph.createEdge(graph.createNode(), node);
        targets.set(in, side(PortConstraint.TOP));
        Edge right = out(side(PortConstraint.RIGHT));
        Edge bottom = out(side(PortConstraint.BOTTOM));
        Edge left = out(side(PortConstraint.LEFT));
        Edge none = out(null);
        Edge any = out(side(PortConstraint.ANY_SIDE));
        Edge fixed = out(new PortConstraint(PortConstraint.TOP, true));
        // Both edges get a point first: the fixed constraint keeps it, while the edge without a
        // constraint is reset to the origin.
        graph.getEdgeLayout(fixed).setSourcePoint(new Point(3, 4));
        graph.getEdgeLayout(none).setSourcePoint(new Point(3, 4));

        // Cell.New is the state in which constrained ports move to side centres; the last test
        // uses the no-argument constructor instead.
        new Cell(Cell.New).update(graph, node);

        assertEquals(new Point(0, -10), graph.getEdgeLayout(in).getTargetPoint());
        assertEquals(new Point(20, 0), graph.getEdgeLayout(right).getSourcePoint());
        assertEquals(new Point(0, 10), graph.getEdgeLayout(bottom).getSourcePoint());
        assertEquals(new Point(-20, 0), graph.getEdgeLayout(left).getSourcePoint());
        // No constraint and ANY_SIDE both leave the port at the centre.
        assertEquals(Point.ORIGIN, graph.getEdgeLayout(none).getSourcePoint());
        assertEquals(Point.ORIGIN, graph.getEdgeLayout(any).getSourcePoint());
        assertEquals(new Point(3, 4), graph.getEdgeLayout(fixed).getSourcePoint());
    }

    @Test
    void onlyTheFirstInEdgeGetsATargetPort() {
        // This unconstrained first in-edge is the one that counts, so the TOP constraint on the
        // second in-edge is ignored.
        graph.createEdge(graph.createNode(), node);
        Edge second = graph.createEdge(graph.createNode(), node);
        targets.set(second, side(PortConstraint.TOP));

        new Cell(Cell.New).update(graph, node);

        assertEquals(Point.ORIGIN, graph.getEdgeLayout(second).getTargetPoint());
    }

    @Test
    void putsEveryPortAtTheCentreInAnyOtherState() {
        Edge in = graph.createEdge(graph.createNode(), node);
        targets.set(in, side(PortConstraint.TOP));
        Edge right = out(side(PortConstraint.RIGHT));

        // A Cell built without a state argument ignores the constraints and centres every port.
        new Cell().update(graph, node);

        assertEquals(Point.ORIGIN, graph.getEdgeLayout(in).getTargetPoint());
        assertEquals(Point.ORIGIN, graph.getEdgeLayout(right).getSourcePoint());
    }
}
