package app.cell;

// Control-flow flags read by the cell classes.
public class DebugFlags {
    /**
     * Static, so shared by every class that reads it; it starts false.
     */
    public static boolean enabled;
}
