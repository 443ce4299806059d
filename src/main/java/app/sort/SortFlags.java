package app.sort;

/**
 * Control-flow flags read by FloatArrayComparators and CacheHolder; nothing sets them.
 */
public class SortFlags {
    /**
     * Both are static, and every reader in the process shares them.
     */
    public static boolean reversed;
    public static boolean flag;
}
