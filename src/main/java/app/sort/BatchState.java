package app.sort;

/**
 * Control-flow flag read by AdaptiveSimpson; nothing sets it.
 */
public class BatchState {
    /**
     * A static boolean, so it starts false for the whole run.
     */
    public static boolean done;
}
