package app.sort;

/**
 * Control-flow flags read by Deduper, SortKeys and FloatArrayComparators; nothing sets them.
 */
public class ControlFlags {
    public static int value;
    public static int flag;
    public static boolean bypass;
}
