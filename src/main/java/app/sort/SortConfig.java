package app.sort;

/**
 * Control-flow flag read by SortStep; nothing sets it.
 */
public class SortConfig {
    /**
     * Static, so one singlePass value holds for every reader.
     */
    public static boolean singlePass;
}
