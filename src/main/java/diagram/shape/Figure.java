package diagram.shape;

import graph.geom.Rect;

/**
 * A figure drawn inside its bounds.
 */
public class Figure {
    private final Rect bounds;

    public Figure(Rect bounds) {
        this.bounds = bounds;
    }

    /**
     * Returns the held rectangle itself, not a copy.
     */
    public Rect getBounds() {
        return bounds;
    }
}
