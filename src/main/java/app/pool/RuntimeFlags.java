package app.pool;

// Control-flow flag; nothing sets it.
public class RuntimeFlags {
    /**
     * As a static boolean it starts false and stays so unless assigned.
     */
    public static boolean halted;
}
