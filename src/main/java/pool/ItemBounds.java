package pool;

/**
 * The box of a diagram item.
 */
public interface ItemBounds {
    double getX();

    double getY();

    double getWidth();

    double getHeight();

    void setSize(double width, double height);

    /**
     * Sets the position of the box; its extent is set by setSize.
     */
    void setLocation(double x, double y);
}
