/*
 * Hands a rectangle to a layout cell as its bounds, with no change.
 */
package util;

import java.awt.Rectangle;

import core.layout.Cell;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static void applyBounds(Cell cell, Rectangle bounds) {
        cell.setBounds(bounds);
    }
}
