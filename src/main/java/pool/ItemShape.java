package pool;

/**
 * The box an item takes.
 */
public interface ItemShape {
    /**
     * Position and extent of the box come as four separate values.
     */
    double getX();

    double getY();

    double getWidth();

    double getHeight();
}
