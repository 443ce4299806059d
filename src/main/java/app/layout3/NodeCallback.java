package app.layout3;

import java.awt.geom.Rectangle2D;

/**
 * Called back for a shape that lies in a group: to update its overflow, and for its bounds.
 */
public interface NodeCallback {
    void update(boolean recalc);

    boolean isEmpty();

    Rectangle2D getBounds();

    void apply(ShapeVisitor visitor);
}
