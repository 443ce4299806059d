package app.sort;

/**
 * Bounds of the values a solver places.
 */
class Bounds {
    // The bound below every value: a step stacked on it falls back to its own end.
    static double infinity() {
        // Below every finite double, so a max against it keeps the other value.
        return Double.NEGATIVE_INFINITY;
    }
}
