package app.sort;

/**
 * Control-flow flag read by SortKeys; nothing sets it.
 */
public class FlowGuard {
    /**
     * Starts at 0 as a static int.
     */
    public static int level;
}
