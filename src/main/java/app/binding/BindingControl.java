package app.binding;

/**
 * Runs a binding's actions, each followed by its fallback when the action did not handle it.
 */
interface BindingControl {
    BoundValue getResult();

    void performPrimary();

    void performSecondary();

    boolean isHandled();

    void primaryAction();

    void secondaryAction();

    void primaryFallback();

    void secondaryFallback();

    Object getValue();

    int getIntValue();
}
