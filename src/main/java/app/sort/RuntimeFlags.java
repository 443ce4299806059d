package app.sort;

/**
 * Control-flow flag read by ArraySorter; nothing sets it.
 */
public class RuntimeFlags {
    public static boolean skipScan;
}
