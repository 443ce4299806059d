package diagram.view;

/**
 * A point of the view, in model coordinates.
 */
public class Position {
    /**
     * Public and mutable; callers set x and y directly.
     */
    public double x;
    public double y;

    public Position(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
