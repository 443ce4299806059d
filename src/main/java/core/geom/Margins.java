/*
 * Margins that cannot change after construction, in top, left, bottom, right order, built from
 * four doubles or from AWT Insets.
 */
package core.geom;

import java.awt.Insets;

/**
 * Margins given as top, left, bottom and right.
 */
public class Margins {
    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    public Margins(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    /**
     * Insets fields are ints, so they widen to double here without loss.
     */
    public Margins(Insets insets) {
        this(insets.top, insets.left, insets.bottom, insets.right);
    }
}
