package app.sort;

/**
 * Control-flow flag read by AdaptiveSimpson; nothing sets it.
 */
public class Switches {
    public static boolean enabled;
}
