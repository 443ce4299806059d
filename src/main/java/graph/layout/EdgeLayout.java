package graph.layout;

import graph.base.PointList;
import graph.geom.Point;

/**
 * The path of an edge: its end points, relative to the centres of its end nodes, and its bends in
 * absolute coordinates.
 */
public class EdgeLayout {
    /**
     * Both end points start at the origin, that is on the node centres, until set.
     */
    private Point sourcePoint = Point.ORIGIN;
    private Point targetPoint = Point.ORIGIN;
    /**
     * Bends keep their insertion order; setPoint replaces one by index.
     */
    private final PointList points = new PointList();

    public Point getSourcePoint() {
        return sourcePoint;
    }

    public void setSourcePoint(Point point) {
        sourcePoint = point;
    }

    public Point getTargetPoint() {
        return targetPoint;
    }

    public void setTargetPoint(Point point) {
        targetPoint = point;
    }

    public int pointCount() {
        return points.size();
    }

    public Point getPoint(int index) {
        return points.get(index);
    }

    /**
     * Each bend is stored as a new point, so no two calls share one.
     */
    public void addPoint(double x, double y) {
        points.add(new Point(x, y));
    }

    public void clearPoints() {
        points.clear();
    }

    public void setPoint(int index, double x, double y) {
        points.set(index, new Point(x, y));
    }
}
