package app.sort;

/**
 * Control-flow flag read by AdaptiveSimpson; nothing sets it.
 */
public class LoopFlags {
    public static boolean halted;
}
