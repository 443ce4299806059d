package spatial;

import app.layout2.NodeId;

/**
 * A cell that also sums up its vertices: how many, their centre, and how far they spread from it.
 */
public class AggregateCell extends Cell {
    private final double threshold;
    private double sumX;
    private double sumY;
    private double sumZ;
    private double sumSquares;

    public AggregateCell(double threshold) {
        this.threshold = threshold;
    }

    public void add(NodeId id, double x, double y, double z) {
        // The base cell keeps the ids; the sums here only feed centre and spread.
        super.add(id, x, y, z);
        sumX += x;
        sumY += y;
        sumZ += z;
        sumSquares += x * x + y * y + z * z;
    }

    public int getCount() {
        return getMembers().size();
    }

    public double getCenterX() {
        // An empty cell has centre 0 instead of dividing by zero.
        return getCount() == 0 ? 0.0 : sumX / getCount();
    }

    public double getCenterY() {
        return getCount() == 0 ? 0.0 : sumY / getCount();
    }

    public double getCenterZ() {
        return getCount() == 0 ? 0.0 : sumZ / getCount();
    }

    /**
     * The root mean square distance of the vertices from their centre.
     */
    public double getSpread() {
        if (getCount() == 0) {
            return 0.0;
        }
        double x = getCenterX();
        double y = getCenterY();
        double z = getCenterZ();
        // Mean squared distance minus squared centre: points 0,0,0 and 2,0,0 give 2 minus 1,
        // spread 1; max keeps rounding from going below zero.
        return Math.sqrt(Math.max(0.0, sumSquares / getCount() - (x * x + y * y + z * z)));
    }

    public double getThreshold() {
        return threshold;
    }
}
