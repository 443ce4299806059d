/*
 * Checks that the path simplifier removes bends lying close to a neighbour or on a straight run,
 * on one edge between two fixed boxes.
 */
package app.pool;

import static app.pool.ConnectionManagerTest.node;
import static org.junit.jupiter.api.Assertions.*;

import graph.base.Edge;
import graph.base.PointList;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import java.util.List;
import org.junit.jupiter.api.Test;

class PathSimplifierTest {

    private final LayoutGraph graph = new LayoutGraph();
    /**
     * JUnit makes a new instance for each test, so each test gets its own graph; the node centres
     * are (10, 10) and (210, 10).
     */
    private final Edge edge = graph.createEdge(node(graph, 0, 0, 20, 20), node(graph, 200, 0, 20, 20));

    private void bends(Point... points) {
        PointList list = new PointList();
        list.addAll(List.of(points));
        graph.setPoints(edge, list);
    }

    @Test
    void dropsBendsCloseToTheNextOneAndBendsOnALine() {
        // from the target end: (100, 10.3) lies 5 from (105, 10), and (50, 10) lies on the way
        // from the source centre to (105, 10)
        bends(new Point(50, 10), new Point(100, 10.3), new Point(105, 10), new Point(150, 60));

        // With 10 passed in, the bend 5 away from (105, 10) is expected to go.
        new PathSimplifier(graph, 10).route(edge);

        assertEquals(List.of(new Point(105, 10), new Point(150, 60)), graph.getPoints(edge));
    }
}
