package app.sort;

/**
 * Control-flow flags read by AdaptiveSimpson and BinaryTree; nothing sets them.
 */
public class RuntimeFlags {
    public static boolean interrupted;
    public static int value;
}
