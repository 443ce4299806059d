package cell;

final class MathUtil {
    private MathUtil() {
    }

    // The start angle in radians of a rotation given in degrees.
    static double toRadians(double degrees) {
        // Degrees times pi over 180: for example 90 gives about 1.5708.
        return Math.toRadians(degrees);
    }
}
