package diagram.figures;

import diagram.Bounds;
import java.awt.geom.Rectangle2D;

/**
 * A figure placed at an anchor: its bounds, a push of them to the anchor's view, a hit test and a
 * union with a rectangle.
 */
public interface Placeable {
    Bounds.Double getCorner();

    void refresh();

    boolean contains(double x, double y, double w, double h);

    /**
     * Changes the given rectangle in place rather than returning a new one.
     */
    void adjust(Rectangle2D rect);
}
