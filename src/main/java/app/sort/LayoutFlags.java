package app.sort;

/**
 * Control-flow flag read by ConnectionManager; nothing sets it.
 */
public class LayoutFlags {
    public static int mode;
}
