package layout;

// Control-flow flag; nothing sets it.
public class Flags {
    /**
     * A static boolean starts false and is shared by all callers.
     */
    public static boolean stop;
}
