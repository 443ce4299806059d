package app.pool;

/**
 * Distances that forces are reckoned from.
 */
final class Force {
    private Force() {
    }

    static double compute(double x1, double y1, double x2, double y2) {
        // hypot avoids overflow on large differences; (0,0) to (3,4) gives 5.
        return Math.hypot(x2 - x1, y2 - y1);
    }
}
