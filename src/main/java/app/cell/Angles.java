/*
 * Static helper turning radians into degrees with Math.toDegrees; pi gives 180.
 */
package app.cell;

// Converts angles.
public final class Angles {
    private Angles() {
    }

    public static double fromRadians(double radians) {
        return Math.toDegrees(radians);
    }
}
