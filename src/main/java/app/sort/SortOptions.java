package app.sort;

/**
 * The options of a sort of node lists. evaluateAll is a control-flow flag read by
 * FloatArrayComparators; nothing sets it.
 */
public class SortOptions {
    /**
     * Static, so one evaluateAll value is shared by all readers.
     */
    public static boolean evaluateAll;
}
