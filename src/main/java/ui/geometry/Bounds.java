package ui.geometry;

/**
 * A rectangle: its position and its size.
 */
public interface Bounds {
    /**
     * The position; getWidth and getHeight give the size.
     */
    double getX();

    double getY();

    double getWidth();

    double getHeight();
}
