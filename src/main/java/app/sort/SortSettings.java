package app.sort;

/**
 * Control-flow flags read by SortedNodeList and ArraySorter; nothing sets them.
 */
public class SortSettings {
    /**
     * Both are static and shared across all readers in the process.
     */
    public static boolean singlePass;
    public static boolean reversed;
}
