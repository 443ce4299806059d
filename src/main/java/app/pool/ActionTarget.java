package app.pool;

/**
 * Takes a value in a context.
 */
public abstract class ActionTarget {
    // Control-flow flag; nothing sets it.
    public static boolean cascade;

    /**
     * Each call gives one value together with the context it arrives in.
     */
    public abstract void accept(Object value, ActionContext context);
}
