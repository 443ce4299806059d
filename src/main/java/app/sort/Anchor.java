package app.sort;

import graph.geom.Point;

/**
 * A point fixed to a shape: shift moves along the shape's side, normalShift away from it.
 */
abstract class Anchor {
    public abstract double offsetX(double shift, double normalShift);

    public abstract double offsetY(double shift, double normalShift);

    public abstract Point point(double shift, double normalShift);
}
