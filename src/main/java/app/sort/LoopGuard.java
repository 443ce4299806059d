package app.sort;

/**
 * Control-flow flag read by BatchAdapter; nothing sets it.
 */
public class LoopGuard {
    public static int singlePass;
}
