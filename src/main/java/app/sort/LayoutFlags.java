package app.sort;

/**
 * Control-flow flags read by ConnectionManager and AdaptiveSimpson; nothing sets them.
 */
public class LayoutFlags {
    /**
     * Static fields start at 0 and false until assigned.
     */
    public static int mode;
    public static boolean singlePass;
}
