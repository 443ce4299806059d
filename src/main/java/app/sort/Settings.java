package app.sort;

/**
 * Control-flow flag read by Entry; nothing sets it.
 */
public class Settings {
    public static boolean allowLowLevel;
    public static boolean debug;
}
