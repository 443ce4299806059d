package app.sort;

/**
 * Control-flow flag read by ConvexSolver; nothing sets it.
 */
public class RuntimeFlags {
    public static boolean shortCircuit;
}
