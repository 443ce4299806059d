package app.sort;

/**
 * Control-flow flags read by Entry and FloatArrayComparators; nothing sets them.
 */
public class Settings {
    public static boolean allowLowLevel;
    public static boolean strictMode;
}
