package app.layout3;

import java.awt.Insets;

/**
 * Four distances; from insets they are top, left, bottom and right in that order.
 */
public class Padding {
    final double arcWidth;
    final double cornerRadius;
    final double arcHeight;
    final double offset;

    public Padding(double arcWidth, double cornerRadius, double arcHeight, double offset) {
        this.arcWidth = arcWidth;
        this.cornerRadius = cornerRadius;
        this.arcHeight = arcHeight;
        this.offset = offset;
    }

    public Padding(Insets insets) {
        this(insets.top, insets.left, insets.bottom, insets.right);
    }

    Insets toInsets() {
        return new Insets((int) Math.round(arcWidth), (int) Math.round(cornerRadius),
                (int) Math.round(arcHeight), (int) Math.round(offset));
    }
}
