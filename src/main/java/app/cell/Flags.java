package app.cell;

// Control-flow flags read by the cell classes.
public class Flags {
    /**
     * Static, so shared program-wide; all three start false.
     */
    public static boolean halt;
    public static boolean shortCircuit;
    public static boolean done;
}
