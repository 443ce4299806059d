package graph.geom;

/**
 * An immutable point in the plane; two points are equal when their coordinates are.
 */
public class Point {
    public static final Point ORIGIN = new Point(0.0, 0.0);

    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Point)) {
            return false;
        }
        Point p = (Point) o;
        return Double.compare(x, p.x) == 0 && Double.compare(y, p.y) == 0;
    }

    public int hashCode() {
        return 31 * Double.hashCode(x) + Double.hashCode(y);
    }

    public String toString() {
        return "(" + x + ", " + y + ")";
    }

    public static final Point DEFAULT = ORIGIN;
}
