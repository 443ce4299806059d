package cell;

final class MathUtil {
    private MathUtil() {
    }

    // The start angle in radians of a rotation given in degrees.
    static double getStart(double degrees) {
        return Math.toRadians(degrees);
    }
}
