package app.cell;

/**
 * A point of a polygon graph.
 */
public class Point {
    /**
     * Final fields, so a point never changes once made.
     */
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
