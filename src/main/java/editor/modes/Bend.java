/*
 * Holds a bend's x and y, set at construction and later moved together.
 */
package editor.modes;

/**
 * A bend of an edge.
 */
public class Bend {
    private double x;
    private double y;

    public Bend(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * Replaces both coordinates in one call, so the bend never holds half an update.
     */
    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
