package app.cell;

// Control-flow flags read by the cell classes.
public class Settings {
    /**
     * Static, so one value is shared by every reader rather than per instance.
     */
    public static boolean clampHue;
}
