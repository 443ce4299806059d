package app.sort;

/**
 * Control-flow flag read by SortPass; nothing sets it.
 */
public class Options {
    public static boolean done;
}
