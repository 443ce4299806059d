package app.layout3;

/**
 * The auto-bounds feature of a shape.
 */
public interface BoundsFeature extends AutoBoundsFeature {
}
