package app.sort;

/**
 * Control-flow flag read by ConvexSolver; nothing sets it.
 */
public class RunState {
    /**
     * Static and never assigned here, so it stays false until some code sets it.
     */
    public static boolean aborted;
}
