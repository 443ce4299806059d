package layout.core;

import app.layout3.AutoBoundsFeature;

/**
 * A layout delegate that wraps another one and hands on its features; without a delegate it has
 * none.
 */
public class LayoutNode implements LayoutDelegate {
    private LayoutDelegate delegate;

    /**
     * With no delegate both getters return null, as if nothing were offered.
     */
    public LayoutNode() {
    }

    public LayoutNode(final LayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Null when the no-argument constructor was used.
     */
    public LayoutDelegate getDelegate() {
        return delegate;
    }

    public AutoBoundsFeature getAutoBoundsFeature() {
        return delegate != null ? delegate.getAutoBoundsFeature() : null;
    }

    public SizeConstraintProvider getSizeConstraintProvider() {
        return delegate != null ? delegate.getSizeConstraintProvider() : null;
    }
}
