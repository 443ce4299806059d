package app.sort;

/**
 * Control-flow flags read by SortPass and FloatArrayComparators; nothing sets them.
 */
public class Options {
    /**
     * Both start false until assigned.
     */
    public static boolean done;
    public static boolean enabled;
}
