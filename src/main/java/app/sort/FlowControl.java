package app.sort;

/**
 * Control-flow flag read by ArraySorter; nothing sets it.
 */
public class FlowControl {
    /**
     * Starts false as a static boolean.
     */
    public static boolean altFlow;
}
