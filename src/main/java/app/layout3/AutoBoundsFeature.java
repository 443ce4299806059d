package app.layout3;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;

import layout.geom.Bounds;

/**
 * Lets a node fit its bounds around its content; insets are kept as bounds.
 */
public interface AutoBoundsFeature {
    Bounds getAutoBounds();

    void setInsets(Insets insets);

    void updateBounds(Bounds bounds);

    boolean isAutoBounds();

    void setAutoBounds(boolean autoBounds);

    Rectangle2D getBounds2D();

    /**
     * Insets come back as the auto bounds, which updateBounds sets.
     */
    default Bounds getInsets() {
        return getAutoBounds();
    }

    /**
     * Enabled is the same switch as auto bounds.
     */
    default boolean isEnabled() {
        return isAutoBounds();
    }

    default void setEnabled(boolean enabled) {
        setAutoBounds(enabled);
    }
}
