package app.sort;

/**
 * Control-flow flag read by SortKeys; nothing sets it.
 */
public class LoopControl {
    public static int flag;
}
