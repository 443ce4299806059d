package app.sort;

/**
 * Control-flow flag read by ConvexSolver; nothing sets it.
 */
public class SolverFlags {
    /**
     * Static, so one done value is shared by every reader.
     */
    public static boolean done;
}
