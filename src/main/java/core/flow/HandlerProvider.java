/*
 * Supplies the flow handler whose actions and fallbacks a caller runs.
 */
package core.flow;

public interface HandlerProvider {
    Handler getHandler();
}
