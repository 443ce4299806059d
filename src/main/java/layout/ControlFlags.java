package layout;

// Control-flow flag; nothing sets it.
public class ControlFlags {
    /**
     * Static and mutable: one value shared by all code in the process.
     */
    public static boolean alternate;
}
