package core.model;

/**
 * A figure with a box; a new location shows once it is applied.
 */
public interface Figure {
    double getX();

    double getY();

    double getWidth();

    double getHeight();

    /**
     * Several moves can be set before a single apply shows the last one.
     */
    void setLocation(double x, double y);

    void apply();
}
