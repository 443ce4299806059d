package pool;

// Control-flow flag; nothing sets it.
public class LayoutFlags {
    /**
     * Static, so one value holds for every layout at once.
     */
    public static boolean singleStep;
}
