/*
 * Works in three phases around the core layouter: it records every node's center, runs the core,
 * then rebuilds each edge's bend list from the old bends shifted by one offset for that edge.
 */
package app.stage;

import java.util.HashMap;
import java.util.Map;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.PointList;
import graph.geom.Point;
import graph.layout.LayoutGraph;

/**
 * Moves the bends of each edge along with its end nodes when the core moves them: each bend moves
 * by the mean of the two ends' moves, times the factor.
 */
public class BendStage extends LayoutStage {
    private final double factor;

    /**
     * Factor 1 moves bends by the full mean of their end nodes' moves.
     */
    public BendStage() {
        this(1.0);
    }

    public BendStage(double factor) {
        this.factor = factor;
    }

    public void doLayout(LayoutGraph graph) {
        // Centers must be taken before the core runs, since move compares each node's center after
        // the run with this snapshot.
        Map<Node, Point> before = new HashMap<>();
        for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
            before.put(c.node(), graph.getCenter(c.node()));
        }
        doLayoutCore(graph);
        for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
            Edge edge = c.edge();
            Point s = move(graph, before, edge.source());
            Point t = move(graph, before, edge.target());
            // For example, source moved by (10, 0) and target by (0, 4) with factor 1 give dx 5
            // and dy 2; factor 0.5 gives 2.5 and 1.
            double dx = factor * (s.getX() + t.getX()) / 2.0;
            double dy = factor * (s.getY() + t.getY()) / 2.0;
            // A fresh list replaces the edge's old bends instead of changing them in place.
            PointList bends = new PointList();
            for (Point bend : graph.getPoints(edge)) {
                bends.add(new Point(bend.getX() + dx, bend.getY() + dy));
            }
            graph.setPoints(edge, bends);
        }
    }

    private static Point move(LayoutGraph graph, Map<Node, Point> before, Node node) {
        Point old = before.get(node);
        // A node absent before the core ran has no recorded center and counts as unmoved.
        if (old == null) {
            return Point.ORIGIN;
        }
        Point now = graph.getCenter(node);
        return new Point(now.getX() - old.getX(), now.getY() - old.getY());
    }
}
