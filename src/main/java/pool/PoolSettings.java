package pool;

// Control-flow flag; nothing sets it.
public class PoolSettings {
    /**
     * Static, so one value holds across every pool.
     */
    public static boolean singleStep;
}
