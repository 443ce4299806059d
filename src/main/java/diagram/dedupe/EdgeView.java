package diagram.dedupe;

import graph.geom.Point;
import graph.layout.EdgeLayout;

/**
 * The view of an edge in a diagram: its end points and its bends.
 */
public class EdgeView extends EdgeLayout {
    public BendPoint getPoint(int index) {
        Point point = super.getPoint(index);
        // Copies the coordinates into a new bend point on each call.
        return new BendPoint(point.getX(), point.getY());
    }
}
