package app.layout;

/**
 * A vector that forces are summed into.
 */
public class MutableVector3 extends Vector3 {
    public void add(double x, double y, double z) {
        setX(getX() + x);
        setY(getY() + y);
        setZ(getZ() + z);
    }

    /**
     * All three values are read before any is set, so add(this) doubles the vector.
     */
    public void add(Vector3 other) {
        add(other.getX(), other.getY(), other.getZ());
    }
}
