package cell;

// Control-flow flags; nothing sets them.
public class Flags {
    /**
     * Both are static, so every user of the class shares them.
     */
    public static boolean flag;
    public static boolean enabled;
}
