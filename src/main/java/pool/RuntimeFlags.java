package pool;

// Control-flow flags; nothing sets them.
public class RuntimeFlags {
    /**
     * Static, so each value is shared by the whole program.
     */
    public static boolean halt;
    public static boolean shortCircuit;
}
