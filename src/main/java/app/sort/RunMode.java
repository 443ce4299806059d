package app.sort;

/**
 * Control-flow flag read by SortKeys; nothing sets it.
 */
public class RunMode {
    /**
     * A static field, so every reader in the process shares this one value.
     */
    public static int value;
}
