package app.sort;

/**
 * Control-flow flags read by Deduper, SortKeys, FloatArrayComparators and ArraySorter; nothing sets them.
 */
public class ControlFlags {
    /**
     * Static fields start at 0 and false until something assigns them.
     */
    public static int value;
    public static int flag;
    public static boolean bypass;
    public static boolean skip;
}
