package app.pool;

// Control-flow flag; nothing sets it.
public class LayoutSettings {
    /**
     * Static, so one value applies to every layout in the process.
     */
    public static boolean singlePass;
}
