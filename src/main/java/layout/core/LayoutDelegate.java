package layout.core;

import app.layout3.AutoBoundsFeature;

/**
 * What a node offers to layout: its auto-bounds feature and its size constraints, either may be
 * null.
 */
public interface LayoutDelegate {
    /**
     * Callers must handle null; LayoutNode returns null when it has no delegate.
     */
    AutoBoundsFeature getAutoBoundsFeature();

    SizeConstraintProvider getSizeConstraintProvider();
}
