package app.sort;

/**
 * Control-flow flags read by AdaptiveSimpson, BinaryTree, ArraySorter and ConvexSolver; nothing
 * sets them.
 */
public class RuntimeFlags {
    /**
     * All four are static, so every reader sees the same shared values.
     */
    public static boolean interrupted;
    public static int value;
    public static boolean skipScan;
    public static boolean shortCircuit;
}
