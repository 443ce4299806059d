/*
 * Holds two points as the fixed ends of a straight segment, handing each back unchanged.
 */
package diagram.math;

import graph.geom.Point;

/**
 * The straight line between two points.
 */
public class Segment {
    /**
     * Both ends keep the caller's point objects rather than copies.
     */
    private final Point start;
    private final Point end;

    public Segment(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    public Point getStart() {
        return start;
    }

    public Point getEnd() {
        return end;
    }
}
