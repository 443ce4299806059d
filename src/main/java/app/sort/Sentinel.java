package app.sort;

/**
 * Control-flow flag read by ConvexSolver; nothing sets it.
 */
public class Sentinel {
    /**
     * Static, so a single stop value is shared by every reader.
     */
    public static boolean stop;
}
