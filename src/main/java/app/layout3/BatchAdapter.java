/*
 * BatchAdapter wraps a LayoutDelegate and routes each auto-bounds and size-constraint call to the
 * feature objects that delegate exposes. Every method re-reads the delegate and its feature on
 * each call and caches nothing, so swapping the delegate or its features takes effect immediately.
 * Queries get a default value when no feature is present, and setters then do nothing. setInsets
 * is not sent on directly; it goes through updateBounds.
 */
package app.layout3;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import layout.core.LayoutDelegate;
import layout.core.LayoutNode;
import layout.core.SizeConstraintProvider;
import layout.geom.Bounds;
import layout.geom.Size2D;

/**
 * Forwards auto-bounds and size-constraint queries to the features of its delegate,
 * falling back to neutral defaults when the delegate or feature is missing.
 */
public class BatchAdapter extends LayoutNode implements AutoBoundsFeature, SizeConstraintProvider {
    public BatchAdapter() {
    }
    
    public BatchAdapter(final LayoutDelegate delegate) {
        super(delegate);
    }
    
    /**
     * The copy wraps the delegate passed in, not this adapter's current delegate.
     */
    public LayoutDelegate createCopy(final LayoutDelegate delegate) {
        return new BatchAdapter(delegate);
    }
    
    @Override
    public Bounds getAutoBounds() {
        final LayoutDelegate delegate = this.getDelegate();
        if (delegate != null) {
            final AutoBoundsFeature autoBoundsFeature = delegate.getAutoBoundsFeature();
            if (autoBoundsFeature != null) {
                return autoBoundsFeature.getAutoBounds();
            }
        }
        // A zero origin and zero extent give callers a bounds value that adds no area when no
        // feature can supply one.
        return new Bounds(0.0, 0.0, 0.0, 0.0);
    }
    
    @Override
    public void setInsets(final Insets insets) {
        // Because this goes through updateBounds, it inherits the same null checks and is silently
        // dropped when no feature exists.
        updateBounds(new Bounds(insets));
    }
    
    @Override
    public void updateBounds(final Bounds bounds) {
        final LayoutDelegate delegate = this.getDelegate();
        if (delegate != null) {
            final AutoBoundsFeature autoBoundsFeature = delegate.getAutoBoundsFeature();
            if (autoBoundsFeature != null) {
                // The null checks above mean a missing delegate or feature discards the update
                // without any error.
                autoBoundsFeature.updateBounds(bounds);
            }
        }
    }
    
    @Override
    public boolean isAutoBounds() {
        final LayoutDelegate delegate = this.getDelegate();
        if (delegate != null) {
            final AutoBoundsFeature autoBoundsFeature = delegate.getAutoBoundsFeature();
            if (autoBoundsFeature != null) {
                return autoBoundsFeature.isAutoBounds();
            }
        }
        // With no feature to ask, auto-bounds are reported as switched off.
        return false;
    }
    
    @Override
    public void setAutoBounds(final boolean autoBounds) {
        final LayoutDelegate delegate = this.getDelegate();
        if (delegate != null) {
            final AutoBoundsFeature autoBoundsFeature = delegate.getAutoBoundsFeature();
            if (autoBoundsFeature != null) {
                autoBoundsFeature.setAutoBounds(autoBounds);
            }
        }
    }
    
    @Override
    public Rectangle2D getBounds2D() {
        final LayoutDelegate delegate = this.getDelegate();
        if (delegate != null) {
            final AutoBoundsFeature autoBoundsFeature = delegate.getAutoBoundsFeature();
            if (autoBoundsFeature != null) {
                return autoBoundsFeature.getBounds2D();
            }
        }
        // negative size marks an empty rectangle
        return new Rectangle(0, 0, -1, -1);
    }
    
    @Override
    public Size2D getMinimumSize() {
        final LayoutDelegate delegate = this.getDelegate();
        if (delegate != null) {
            final SizeConstraintProvider sizeConstraintProvider = delegate.getSizeConstraintProvider();
            if (sizeConstraintProvider != null) {
                return sizeConstraintProvider.getMinimumSize();
            }
        }
        // Together with the maximum below, this default puts no limit on size: any width or height
        // from 0 up to the largest finite double fits.
        return new Size2D(0.0, 0.0);
    }
    
    @Override
    public Size2D getMaximumSize() {
        final LayoutDelegate delegate = this.getDelegate();
        if (delegate != null) {
            final SizeConstraintProvider sizeConstraintProvider = delegate.getSizeConstraintProvider();
            if (sizeConstraintProvider != null) {
                return sizeConstraintProvider.getMaximumSize();
            }
        }
        return new Size2D(Double.MAX_VALUE, Double.MAX_VALUE);
    }
}
