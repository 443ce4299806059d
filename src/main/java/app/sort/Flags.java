package app.sort;

/**
 * Control-flow flags read by CrossingCounter, SerialWriter, Sorter, SortKeys, CacheHolder,
 * AdaptiveSimpson, ArraySorter and ConvexSolver; nothing sets them.
 */
public class Flags {
    /**
     * Static fields start at 0 or false; nothing here assigns them, so every reader sees those
     * values.
     */
    public static int mode;
    public static boolean bypass;
    public static boolean active;
    public static boolean enabled;
    public static boolean halt;
    public static boolean ready;
    public static boolean fallThrough;
    public static boolean halted;
    public static boolean ENABLE;
    public static boolean done;
}
