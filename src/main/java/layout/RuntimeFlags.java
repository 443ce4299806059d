package layout;

// Control-flow flag; nothing sets it.
public class RuntimeFlags {
    /**
     * A static int starts at zero and is shared by all callers.
     */
    public static int flag;
}
