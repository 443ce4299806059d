package pool;

// Control-flow flags; nothing sets them.
public class Flags {
    /**
     * Static, so one value is shared by every user of this class.
     */
    public static boolean halt;
    public static boolean guard;
}
