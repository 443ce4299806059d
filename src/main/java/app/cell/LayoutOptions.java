package app.cell;

// Control-flow flags read by the cell classes.
public class LayoutOptions {
    /**
     * Static, so shared by every reader; it starts false.
     */
    public static boolean firstChildOnly;
}
