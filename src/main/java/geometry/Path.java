package geometry;

import java.util.List;

import graph.geom.Point;

/**
 * A traced path, as its points in order.
 */
class Path {
    private final List<Point> points;

    Path(List<Point> points) {
        this.points = points;
    }

    /**
     * Each call gives a new cursor at the first point.
     */
    PathCursor cursor() {
        return new PathCursor(points);
    }
}
