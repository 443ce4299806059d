package app.layout3;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;

import layout.geom.Bounds;

/**
 * The auto-bounds feature of a polygon shape: the switch is the shape's auto resize, the insets
 * are the shape's.
 */
public class PolygonBoundsFeature implements BoundsFeature {
    private final PolygonShape shape;
    /**
     * The bounds are all zero until setInsets or updateBounds sets them.
     */
    private Bounds bounds = new Bounds(0.0, 0.0, 0.0, 0.0);

    public PolygonBoundsFeature(PolygonShape shape) {
        this.shape = shape;
    }

    public Bounds getAutoBounds() {
        return bounds;
    }

    public void setInsets(Insets insets) {
        shape.setInsets(insets);
        // The shape gets the insets first, then the same values are stored as the bounds that
        // getInsets returns.
        updateBounds(new Bounds(insets));
    }

    public void updateBounds(Bounds bounds) {
        // This changes only the stored bounds, not the shape's insets.
        this.bounds = bounds;
    }

    public boolean isAutoBounds() {
        return shape.isAutoResize();
    }

    public void setAutoBounds(boolean autoBounds) {
        shape.setAutoResize(autoBounds);
    }

    public Rectangle2D getBounds2D() {
        return shape.getBoundingBox();
    }
}
