package app.cell;

// Control-flow flags read by the cell classes.
public class RuntimeState {
    /**
     * Static, so every cell class reads this one shared value.
     */
    public static boolean halted;
}
