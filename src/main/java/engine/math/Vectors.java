/*
 * Builds a new Vec2 from x and y on each call.
 */
package engine.math;

/**
 * Makes vectors.
 */
public final class Vectors {
    private Vectors() {
    }

    public static Vec2 of(double x, double y) {
        return new Vec2(x, y);
    }
}
