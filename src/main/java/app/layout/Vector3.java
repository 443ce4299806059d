/*
 * Mutable three-component vector with two getter spellings for each component, setters that change
 * it in place, and subtraction written into a vector the caller gives.
 */
package app.layout;

/**
 * A point or direction in space, changed in place.
 */
public class Vector3 {
    private double x;
    private double y;
    private double z;

    /**
     * Starts at (0, 0, 0).
     */
    public Vector3() {
    }

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Same as getX; both read one field.
     */
    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double z() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    /**
     * Moves the vector back to the origin.
     */
    public void reset() {
        x = y = z = 0.0;
    }

    public void set(Vector3 other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }

    /**
     * Writes this minus the other into the given vector.
     */
    public void subtract(Vector3 other, Vector3 into) {
        // Each component is read before it is written, so this works when into is this vector or
        // the other one.
        into.x = x - other.x;
        into.y = y - other.y;
        into.z = z - other.z;
    }

    /**
     * Euclidean length; for (3, 4, 0) this gives 5.
     */
    public double getLength() {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
