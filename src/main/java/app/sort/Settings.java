package app.sort;

/**
 * Control-flow flags read by Entry, FloatArrayComparators and ConvexSolver; nothing sets them.
 */
public class Settings {
    /**
     * Static flags, so every reader in the process sees one shared value.
     */
    public static boolean allowLowLevel;
    public static boolean strictMode;
    public static boolean debug;
}
