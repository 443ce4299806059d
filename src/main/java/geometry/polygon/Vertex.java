package geometry.polygon;

/**
 * A vertex of a polygon: its coordinates and the label its point is kept under.
 */
public class Vertex {
    private final double x;
    private final double y;
    private final Object label;

    public Vertex(double x, double y, Object label) {
        this.x = x;
        this.y = y;
        this.label = label;
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public Object label() {
        return label;
    }

    /**
     * Returns the label itself, the label that the point is kept under.
     */
    public Object getPoint() {
        return label;
    }
}
