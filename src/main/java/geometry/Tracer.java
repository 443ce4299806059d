package geometry;

import java.util.ArrayList;
import java.util.List;

import diagram.shape.BoxFigure;
import graph.geom.Point;
import graph.geom.Rect;

/**
 * Traces a path given relative to the upper left corner of a frame.
 */
class Tracer {
    private final Point[] points;

    Tracer(Point... points) {
        this.points = points;
    }

    Rect frameFor(BoxFigure figure) {
        // The frame is the figure's bounds.
        return figure.getBounds();
    }

    Path trace(Rect frame) {
        List<Point> path = new ArrayList<>();
        for (Point p : points) {
            // Points are offsets from the frame's corner: (2,3) in a frame at (10,20) gives
            // (12,23).
            path.add(new Point(frame.getX() + p.getX(), frame.getY() + p.getY()));
        }
        return new Path(path);
    }
}
