package app.sort;

/**
 * Control-flow flags read by ArraySorter; nothing sets them.
 */
public class Switches {
    public static boolean singlePass;
    public static boolean earlyExit;
}
