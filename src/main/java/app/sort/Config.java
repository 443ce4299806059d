package app.sort;

/**
 * Control-flow flag read by ConvexSolver; nothing sets it.
 */
public class Config {
    public static boolean enabled;
}
