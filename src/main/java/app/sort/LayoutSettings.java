package app.sort;

/**
 * Control-flow flag read by DefaultDistanceCalculator; nothing sets it.
 */
public class LayoutSettings {
    /**
     * Starts false until assigned.
     */
    public static boolean alternateMode;
}
