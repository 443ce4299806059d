package app.sort;

/**
 * Control-flow flags read by CacheHolder and ConvexSolver; nothing sets them.
 */
public class Config {
    public static boolean earlyExit;
    /**
     * Static booleans start false, so both read as off.
     */
    public static boolean enabled;
}
