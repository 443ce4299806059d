package app.sort;

/**
 * Control-flow flags read by CrossingCounter, SerialWriter, Sorter, SortKeys, CacheHolder and
 * AdaptiveSimpson; nothing sets them.
 */
public class Flags {
    public static int mode;
    public static boolean bypass;
    public static boolean active;
    public static boolean enabled;
    public static boolean halt;
}
