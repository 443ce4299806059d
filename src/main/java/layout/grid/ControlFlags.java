package layout.grid;

// Control-flow flag; nothing sets it.
public class ControlFlags {
    /**
     * A static boolean starts false and is shared by all callers.
     */
    public static boolean stop;
}
