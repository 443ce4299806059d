package app.pool;

import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;

/**
 * Finishes the paths of the edges that the provider under SELECTION_KEY accepts (all edges
 * without one): mode 0 leaves them, mode 1 moves each end point to where the path leaves the box
 * of its node.
 */
public class PathRouter {
    public static final Object SELECTION_KEY = "app.pool.PathRouter.SELECTION_KEY";

    private byte mode;

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void doLayout(LayoutGraph graph) {
        // Mode 0 and any other value leave every edge untouched.
        if (mode != 1) {
            return;
        }
        DataProvider selection = graph.getDataProvider(SELECTION_KEY);
        for (EdgeCursor cursor = graph.edges(); cursor.ok(); cursor.next()) {
            Edge edge = cursor.edge();
            // Without a selection provider every edge is handled.
            if (selection == null || selection.getBool(edge)) {
                int bends = graph.getLayout(edge).pointCount();
                // The first bend, or the target end on a straight edge, gives the direction
                // leaving the source.
                Point towardTarget = bends > 0 ? graph.getLayout(edge).getPoint(0) : graph.getTargetPointAbs(edge);
                Point towardSource = bends > 0 ? graph.getLayout(edge).getPoint(bends - 1) : graph.getSourcePointAbs(edge);
                // The source end is moved first; on a straight edge the target side still uses the
                // source end read before the move.
                graph.setSourcePoint(edge, border(graph, edge.source(), graph.getSourcePointAbs(edge), towardTarget));
                graph.setTargetPoint(edge, border(graph, edge.target(), graph.getTargetPointAbs(edge), towardSource));
            }
        }
    }

    // Where the way from the point to the other one leaves the node's box; the point itself when
    // the other one lies in the box too.
    private static Point border(LayoutGraph graph, Node node, Point point, Point other) {
        NodeLayout box = graph.getLayout(node);
        double dx = other.x - point.x;
        double dy = other.y - point.y;
        // Stays MAX_VALUE when dx and dy are both zero, so the point is returned.
        double t = Double.MAX_VALUE;
        if (dx != 0.0) {
            // Fraction of the way to the box side in x; point (0,0), other (10,0) and right side
            // at 4 give t=0.4.
            t = Math.min(t, ((dx > 0.0 ? box.getX() + box.getWidth() : box.getX()) - point.x) / dx);
        }
        if (dy != 0.0) {
            t = Math.min(t, ((dy > 0.0 ? box.getY() + box.getHeight() : box.getY()) - point.y) / dy);
        }
        // t outside [0,1) means the side lies behind the point or past the other point, so the
        // point stays.
        return t < 0.0 || t >= 1.0 ? point : new Point(point.x + t * dx, point.y + t * dy);
    }
}
