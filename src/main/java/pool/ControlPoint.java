package pool;

/**
 * A point of an edge path with the force on it and the segment that starts at it.
 */
public class ControlPoint {
    public double x;
    public double y;
    public double forceX;
    public double forceY;
    /**
     * Set by the Segment constructor to the segment that starts here.
     */
    public Segment segment;

    public ControlPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
