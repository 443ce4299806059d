package geometry;

import java.util.List;

import graph.geom.Point;

/**
 * Walks the points of a path; hasNext tells whether it still stands on one.
 */
class PathCursor {
    private final List<Point> points;
    /**
     * Starts at zero, the first point.
     */
    private int index;

    PathCursor(List<Point> points) {
        this.points = points;
    }

    boolean hasNext() {
        return index < points.size();
    }

    // The point the cursor stands on, or null past the end.
    Point currentPoint() {
        return hasNext() ? points.get(index) : null;
    }

    void advance() {
        // Moving past the end is allowed; hasNext then stays false.
        index++;
    }
}
