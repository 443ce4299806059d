package app.pool;

/**
 * The context an action is given in.
 */
public interface ActionContext {
}
