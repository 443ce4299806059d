package core.flow;

/**
 * Runs a primary and a secondary action, each with a fallback, and tells whether an action
 * handled its target.
 */
public interface Handler {
    Object getValue();

    int getIntValue();

    boolean isHandled();

    void primaryAction();

    void secondaryAction();

    /**
     * Fallbacks are separate calls; the interface does not run one by itself.
     */
    void primaryFallback();

    void secondaryFallback();
}
