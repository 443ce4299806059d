package app.pool;

import graph.base.Edge;
import graph.base.PointList;
import graph.geom.Point;
import graph.layout.LayoutGraph;

/**
 * Helpers on edge paths.
 */
final class EdgeUtil {
    private EdgeUtil() {
    }

    // Leaves the edge a straight line from centre to centre.
    static void resetPath(LayoutGraph graph, Edge edge) {
        // An empty point list removes every bend.
        graph.setPoints(edge, new PointList());
        // A relative origin puts each end at its node's centre, not its border.
        graph.setSourcePointRel(edge, Point.ORIGIN);
        graph.setTargetPointRel(edge, Point.ORIGIN);
    }
}
