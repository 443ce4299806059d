package app.sort;

/**
 * Control-flow flags read by Deduper and SortKeys; nothing sets them.
 */
public class ControlFlags {
    public static int value;
    public static int flag;
}
