package app.layout3;

import java.awt.Insets;

/**
 * Four distances; from insets they are top, left, bottom and right in that order.
 */
public class Padding {
    final double top;
    final double left;
    final double bottom;
    final double right;

    public Padding(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public Padding(Insets insets) {
        // The int sides of the insets widen to doubles with no loss.
        this(insets.top, insets.left, insets.bottom, insets.right);
    }

    Insets toInsets() {
        // Each side rounds half up: 2.5 gives 3 and -2.5 gives -2.
        return new Insets((int) Math.round(top), (int) Math.round(left),
                (int) Math.round(bottom), (int) Math.round(right));
    }
}
