package app.sort;

/**
 * Control-flow flags read by CrossingCounter, SerialWriter, Sorter, SortKeys and CacheHolder;
 * nothing sets them.
 */
public class Flags {
    public static int mode;
    public static boolean bypass;
    public static boolean active;
}
