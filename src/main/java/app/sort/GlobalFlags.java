package app.sort;

/**
 * Control-flow flag read by FloatArrayComparators; nothing sets it.
 */
public class GlobalFlags {
    /**
     * Starts false as a static boolean.
     */
    public static boolean flag;
}
