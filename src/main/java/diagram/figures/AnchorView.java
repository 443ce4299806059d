package diagram.figures;

import java.awt.geom.Rectangle2D;

/**
 * The view of an anchor, showing the bounds its figure gives it.
 */
public class AnchorView {
    private final Rectangle2D.Double bounds = new Rectangle2D.Double();

    public void setBounds(double x, double y, double width, double height) {
        bounds.setRect(x, y, width, height);
    }

    /**
     * Returns the held rectangle itself, so later setBounds calls show through it.
     */
    public Rectangle2D.Double getBounds() {
        return bounds;
    }
}
