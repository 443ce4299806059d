/*
 * Static helpers for the Euclidean distance between two Vec2 points; between takes the square root
 * of squared.
 */
package app.geometry;

import engine.math.Vec2;

/**
 * Distances between vectors.
 */
public final class Distances {
    private Distances() {
    }

    public static double between(Vec2 a, Vec2 b) {
        return Math.sqrt(squared(a, b));
    }

    // the squared distance
    public static double squared(Vec2 a, Vec2 b) {
        // For (1,2) and (4,6): dx is -3 and dy is -4, so squared gives 25 and between gives 5.
        double dx = a.getX() - b.getX();
        double dy = a.getY() - b.getY();
        return dx * dx + dy * dy;
    }
}
