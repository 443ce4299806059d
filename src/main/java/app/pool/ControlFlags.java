package app.pool;

// Control-flow flag; nothing sets it.
public class ControlFlags {
    /**
     * Static, so one value is shared across the whole process.
     */
    public static boolean stopFlag;
}
