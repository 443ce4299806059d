package app.layout3;

import java.awt.Insets;

public class PolygonShape extends BaseShape implements Outlined {

    private double top;
    private double left;
    private double bottom;
    private double right;

    private double arcWidth = 15;
    private double arcHeight = 15;
    private double cornerRadius = 15;
    private double offset = 15;

    public Padding createPadding() {
        return new Padding(top, left, bottom, right);
    }

    public Padding createCornerPadding() {
        return new Padding(arcWidth, cornerRadius, arcHeight, offset);
    }

    public static Node2 createNode() {
        return new Nodes.DefaultNode();
    }

    // While the owner has a cache, a feature bound to this shape is created lazily; otherwise the default is used.
    public BoundsFeature getAutoBoundsFeature() {
        if (owner.cache != null) {
            if (boundsFeature == null) {
                boundsFeature = new PolygonBoundsFeature(this);
            }
            return boundsFeature;
        }
        // Dropping the feature here means that once a cache returns, a fresh feature is built
        // rather than one left over from an earlier cache.
        boundsFeature = null;
        return super.getAutoBoundsFeature();
    }

    public void setInsets(Insets insets) {
        setPadding(new Padding(insets));
    }

    /**
     * Only the arc, corner and offset fields are copied; top, left, bottom and right keep their
     * values.
     */
    public void setPadding(Padding padding) {
        arcHeight = padding.arcHeight;
        arcWidth = padding.arcWidth;
        cornerRadius = padding.cornerRadius;
        offset = padding.offset;
        // The owner's cache, when present, is told of the change so it does not keep stale
        // geometry.
        if (owner.cache != null) {
            owner.cache.update(this);
        }
    }

    /**
     * Unlike setInsets, this sets the outer padding and leaves this shape's own fields untouched.
     */
    public void applyInsets(Insets insets) {
        setOuterPadding(new Padding(insets));
    }
}
