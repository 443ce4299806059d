package engine.math;

import graph.geom.Point;

/**
 * A vector in the plane, given by the point it leads to from the origin.
 */
public class Vec2 extends Point {
    /**
     * Adds no state to the point it extends.
     */
    public Vec2(double x, double y) {
        super(x, y);
    }
}
