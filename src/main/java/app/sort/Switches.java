package app.sort;

/**
 * Control-flow flags read by AdaptiveSimpson and ArraySorter; nothing sets them.
 */
public class Switches {
    /**
     * All three are static, so every reader shares the same values.
     */
    public static boolean enabled;
    public static boolean singlePass;
    public static boolean earlyExit;
}
