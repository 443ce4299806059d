/*
 * An immutable width and height pair with value equality.
 */
package layout.geom;

public class Size2D {
    private final double width;
    private final double height;

    public Size2D(final double width, final double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public boolean equals(final Object o) {
        if (!(o instanceof Size2D)) {
            return false;
        }
        final Size2D s = (Size2D) o;
        return Double.compare(width, s.width) == 0 && Double.compare(height, s.height) == 0;
    }

    public int hashCode() {
        // Combines the two Double hashes with the multiplier 31. Sizes equal under Double.compare
        // get equal hashes, even when they hold NaN.
        return 31 * Double.hashCode(width) + Double.hashCode(height);
    }
}
