package app.core.geom;

import graph.geom.Rect;

/**
 * The box a label takes at one place.
 */
public class LabelBox extends Rect {
    public LabelBox(double x, double y, double width, double height) {
        // The coordinates and size are handed to Rect unchanged.
        super(x, y, width, height);
    }
}
