package app.layout3;

/**
 * A shape's position and offset.
 */
public class ShapeState {
    /**
     * These are plain public fields, all zero until set, and writes are not checked.
     */
    public double x;
    public double y;
    public double dx;
    public double dy;
}
