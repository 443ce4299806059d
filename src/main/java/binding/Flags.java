package binding;

// Control-flow flag; nothing sets it.
public class Flags {
    /**
     * Static, so the whole program shares it; it starts at 0.
     */
    public static int mode;
}
