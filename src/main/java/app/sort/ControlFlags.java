package app.sort;

/**
 * Control-flow flag read by Deduper; nothing sets it.
 */
public class ControlFlags {
    public static int value;
}
