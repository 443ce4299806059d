package app.sort;

/**
 * Control-flow flag read by ArraySorter; nothing sets it.
 */
public class Checks {
    /**
     * Static boolean default: false for the whole run.
     */
    public static boolean verbose;
}
