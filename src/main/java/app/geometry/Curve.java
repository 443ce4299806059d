package app.geometry;

/**
 * A curve through knots.
 */
public interface Curve {
}
