package graph.view;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import graph.base.Edge;
import graph.geom.Point;
import graph.layout.EdgeLayout;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;

/**
 * The view of an edge: its path and its labels. A view made by a graph knows its edge; a view made
 * on its own has no end nodes, so its end points count as absolute.
 */
public class EdgeView extends EdgeLayout {
    private LayoutGraph graph;
    private Edge edge;
    private final List<EdgeLabel> labels = new ArrayList<>();

    /**
     * Unbound: graph and edge stay null until bind.
     */
    public EdgeView() {
        this(null, null);
    }

    EdgeView(LayoutGraph graph, Edge edge) {
        this.graph = graph;
        this.edge = edge;
    }

    public EdgeLabel createEdgeLabel() {
        return new EdgeLabel();
    }

    public void addLabel(EdgeLabel label) {
        // The back reference is set as the label is added, so the label then reports this view.
        label.setEdgeView(this);
        labels.add(label);
    }

    public int labelCount() {
        return labels.size();
    }

    public EdgeLabel getLabel(int index) {
        return labels.get(index);
    }

    /**
     * Returns where the path leaves the box of the source node: on the segment from the source
     * point to the first bend, or to the target point when there is no bend.
     */
    public Point2D getSourceIntersection() {
        if (graph == null) {
            // Unbound, the stored source point is already absolute and is the answer.
            return new Point2D.Double(getSourcePoint().getX(), getSourcePoint().getY());
        }
        Point start = graph.getSourcePointAbs(edge);
        // Bends are absolute, so the first one serves as is.
        Point next = pointCount() > 0 ? getPoint(0) : graph.getTargetPointAbs(edge);
        NodeLayout box = graph.getLayout(edge.source());
        double dx = next.getX() - start.getX();
        double dy = next.getY() - start.getY();
        // t is the fraction of the segment where it crosses the box side it heads to; starting at
        // 1 caps the result at the next point. A zero-length segment keeps t at 1 and returns the
        // start.
        double t = 1;
        if (dx > 0) {
            // Example: start (30, 35) in a box from x 10 to 50, heading to (130, 35): dx is 100
            // and t is (50 - 30) / 100 = 0.2, giving (50, 35).
            t = Math.min(t, (box.getX() + box.getWidth() - start.getX()) / dx);
        } else if (dx < 0) {
            t = Math.min(t, (box.getX() - start.getX()) / dx);
        }
        if (dy > 0) {
            t = Math.min(t, (box.getY() + box.getHeight() - start.getY()) / dy);
        } else if (dy < 0) {
            t = Math.min(t, (box.getY() - start.getY()) / dy);
        }
        // A start outside the box can make t negative; the clamp keeps the result at the start.
        t = Math.max(t, 0);
        return new Point2D.Double(start.getX() + t * dx, start.getY() + t * dy);
    }

    // A graph that takes this view for one of its edges binds it to that edge.
    void bind(LayoutGraph graph, Edge edge) {
        // Binding changes how the stored end points are read: relative to node centres rather than
        // absolute.
        this.graph = graph;
        this.edge = edge;
    }
}
