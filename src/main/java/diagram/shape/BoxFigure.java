package diagram.shape;

import graph.geom.Rect;

/**
 * A figure that fills its bounds as a box.
 */
public class BoxFigure extends Figure {
    /**
     * Adds no state; Figure keeps the bounds as given.
     */
    public BoxFigure(Rect bounds) {
        super(bounds);
    }
}
