package app.sort;

/**
 * Control-flow flags read by Deduper and FloatArrayComparators; nothing sets them.
 */
public class ControlFlags {
    public static int value;
    public static boolean bypass;
}
