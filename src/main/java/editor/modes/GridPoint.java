package editor.modes;

/**
 * A point that snapping works on, such as a grid anchor or a port.
 */
public class GridPoint {
    /**
     * Final fields, so a snapped point is always a new object.
     */
    public final double x;
    public final double y;

    public GridPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
