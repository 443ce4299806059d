package geometry;

import java.util.Comparator;

import graph.geom.Point;

// Orientation test for three points, based on the sign of a cross product.
public class PointOrientation extends Shape implements Orderable {

    private Comparator comparator = new Slot();

    // Orientation of the triangle formed by the three given points.
    public int compare(Object object, Object object1, Object object2) {

        // Every argument must be a Point, or the cast throws ClassCastException.
        Point q = (Point) object;
        Point r = (Point) object1;
        Point s = (Point) object2;

        return orientation(q.getX(), q.getY(), r.getX(), r.getY(), s.getX(), s.getY());
    }

    /**
     * Get the direction of the turn from the first point through the second to the third
     *
     * @param ax
     *            The x coordinate of the first point
     * @param ay
     *            The y coordinate of the first point
     * @param bx
     *            The x coordinate of the second point
     * @param by
     *            The y coordinate of the second point
     * @param cx
     *            The x coordinate of the third point
     * @param cy
     *            The y coordinate of the third point
     * @return 1 if the cross product of (b - a) and (c - a) is positive, -1 if it is
     *         negative, 0 if the points are collinear
     */
    public int orientation(double ax, double ay, double bx, double by, double cx, double cy) {
        // This computes the negated cross product of (b - a) and (c - a). For a=(0,0), b=(1,0),
        // c=(0,1), v = 0*0 - 1*1 = -1.
        double v = ((cx - ax) * (by - ay)) - ((cy - ay) * (bx - ax));
        // Because v is negated, a negative v returns 1, so the example above gives 1. Only an
        // exact zero counts as collinear.
        return v < 0 ? 1 : (v > 0 ? -1 : 0);
    }

}
