package app.layout;

final class EdgeMath {
    private EdgeMath() {
    }

    /**
     * An edge lies at the origin moved out by both lengths.
     */
    static double combine(double origin, double first, double second) {
        // E.g. origin 10 with lengths 3 and 4 gives 17.
        return origin + first + second;
    }
}
