/*
 * An immutable set of four side distances with value equality. The Insets constructor widens the
 * AWT int fields to doubles in the same side order.
 */
package layout.geom;

import java.awt.Insets;

/**
 * Distances from the four sides, in the order of java.awt.Insets: top, left, bottom, right.
 */
public class Bounds {
    private final double top;
    private final double left;
    private final double bottom;
    private final double right;

    public Bounds(final double top, final double left, final double bottom, final double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public Bounds(final Insets insets) {
        this(insets.top, insets.left, insets.bottom, insets.right);
    }

    public boolean equals(final Object o) {
        if (!(o instanceof Bounds)) {
            return false;
        }
        final Bounds b = (Bounds) o;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0. This keeps
        // equals consistent with the boxed Double hashing in hashCode.
        return Double.compare(top, b.top) == 0 && Double.compare(left, b.left) == 0
                && Double.compare(bottom, b.bottom) == 0 && Double.compare(right, b.right) == 0;
    }

    public int hashCode() {
        return java.util.Objects.hash(top, left, bottom, right);
    }
}
