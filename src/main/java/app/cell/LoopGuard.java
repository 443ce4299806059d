package app.cell;

// Control-flow flags read by the cell classes.
public class LoopGuard {
    /**
     * Static, so one value is shared by every reader rather than held per instance.
     */
    public static boolean exitEarly;
}
