package diagram.dedupe;

import graph.geom.Point;

/**
 * A bend of an edge view.
 */
public class BendPoint extends Point {
    public BendPoint(double x, double y) {
        super(x, y);
    }

    /**
     * x() and y() give the same values as getX() and getY().
     */
    public double x() {
        return getX();
    }

    public double y() {
        return getY();
    }
}
