package app.sort;

/**
 * Control-flow flag read by Sorter; nothing sets it.
 */
public class SortControl {
    /**
     * Static, so every sorter reads the same stop value.
     */
    public static boolean stop;
}
