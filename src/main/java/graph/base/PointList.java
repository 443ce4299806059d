package graph.base;

import java.util.ArrayList;

import graph.geom.Point;

/**
 * The points of an edge path, in order.
 */
public class PointList extends ArrayList<Point> {
    /**
     * Throws IndexOutOfBoundsException on an empty list, as last does.
     */
    public Point first() {
        return get(0);
    }

    public Point last() {
        return get(size() - 1);
    }
}
