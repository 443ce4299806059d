package app.cell;

// Control-flow flags read by the cell classes.
public class RunState {
    /**
     * Static, so one value is shared by every reader in the process.
     */
    public static boolean complete;
}
