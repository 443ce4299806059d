package base.geom;

import java.awt.Insets;

/**
 * The left and right insets of a group's border.
 */
public class BorderInsets {
    public double left;
    public double right;

    public BorderInsets(Insets insets) {
        // The int sides are widened to doubles; top and bottom are not kept.
        left = insets.left;
        right = insets.right;
    }
}
