package app.pool;

/**
 * The branch that a walk up a pool tree looks for.
 */
public class Traversal extends Branch {
    // Control-flow flag; nothing sets it.
    public static boolean shallowLookup;
}
