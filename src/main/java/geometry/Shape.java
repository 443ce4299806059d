/*
 * Builds a shape from an array of points. The constructor first records the smallest x as an
 * offset, then sizes four coordinate arrays to the number of points, and finally copies each
 * point's x and y into two of them. Dimensions, weight and the x and y scale factors are plain
 * fields with defaults, read and changed through getters and setters. A nested Bounds type
 * describes a box by its corner and size.
 */
package geometry;

import graph.geom.Point;

public class Shape implements Scalable {
    private static final double SCALE = 100.0;
    private double width = 3, depth = 1.5, height = 1, pointCount = 2;
    private double weight = 1, scaleX = 1, scaleY = 1;
    /**
     * Filled in constructor order, so xs[i] and ys[i] come from points[i].
     */
    private double[] xs, ys;
    private double offset;
    private double[] zs, ws;
    private static final double CLASS_SCALE = 100.0;

    public void setScaleY(double scaleY) {
        this.scaleY = scaleY;
    }

    public Shape(Point[] points, render.Renderer.Options options) {
        offset = computeOffset(points);
        int count = countPoints(points);
        xs = new double[count];
        ys = new double[count];
        zs = new double[count];
        ws = new double[count];

        // Runs after the arrays are allocated, because it writes into xs and ys by index.
        copyPoints(points, options);
    }

    // A shape with no points; the defaults above hold.
    public Shape() {
        // With an empty array the offset is 0 and every coordinate array has length zero.
        this(new Point[0], null);
    }

    public double getWidth() { return width; }
    public void setWidth(double width) { this.width = width; }
    public double getScaleX() { return scaleX; }
    public void setScaleX(double scaleX) { this.scaleX = scaleX; }
    public double getDepth() { return depth; }
    public void setDepth(double depth) { this.depth = depth; }
    public double getHeight() { return height; }
    public void setHeight(double height) { this.height = height; }
    public double getPointCount() { return pointCount; }
    public void setPointCount(double pointCount) { this.pointCount = pointCount; }
    public double getWeight() { return weight; }
    public void setWeight(double weight) { this.weight = weight; }

    // The smallest x among the points, 0 when there are none.
    private double computeOffset(Point[] points) {
        double min = 0;
        for (int i = 0; i < points.length; i++) {
            // The first point seeds the minimum, so x values 4 and 7 give 4. Starting from 0 would
            // give 0.
            min = i == 0 ? points[i].getX() : Math.min(min, points[i].getX());
        }
        return min;
    }

    private int countPoints(Point[] points) {
        return points.length;
    }

    // Takes each point's coordinates into the arrays that countPoints sized for all of them.
    private void copyPoints(Point[] points, render.Renderer.Options options) {
        for (int i = 0; i < points.length; i++) {
            xs[i] = points[i].getX();
            ys[i] = points[i].getY();
        }
    }

    /**
     * An axis-parallel box: its upper left corner and its size.
     */
    public static class Bounds extends graph.geom.Rect {
        public Bounds(double x, double y, double width, double height) {
            super(x, y, width, height);
        }
    }
}
