package app.geometry;

// Control-flow flags read by the label model and the spline; nothing sets them.
public class Flags {
    /**
     * Both are static and shared across the process, and both start at 0.
     */
    public static int value;
    public static int state;
}
