package app.sort;

/**
 * Control-flow flag read by SortedNodeList; nothing sets it.
 */
public class SortSettings {
    public static boolean singlePass;
}
