package app.layout;

import graph.geom.Rect;

/**
 * A node's box: its upper left corner and its size.
 */
public class Bounds extends Rect {
    /**
     * Set to write only the first node's bounds.
     */
    public static boolean firstOnly;

    public Bounds(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
