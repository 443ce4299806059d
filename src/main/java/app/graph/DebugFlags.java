package app.graph;

// Control-flow flag read by the debug printers; nothing sets it.
public class DebugFlags {
    /**
     * Static, so one value holds for every printer; it reads false until assigned.
     */
    public static boolean stop;
}
