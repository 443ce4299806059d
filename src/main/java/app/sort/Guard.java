package app.sort;

/**
 * Control-flow flag read by SortPass; nothing sets it.
 */
public class Guard {
    /**
     * Starts false as a static boolean.
     */
    public static boolean skip;
}
