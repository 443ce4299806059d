package app.sort;

/**
 * Control-flow flag read by PartitionOrientation; nothing sets it.
 */
public class Direction {
    /**
     * Starts false as a static boolean.
     */
    public static boolean flag;
}
