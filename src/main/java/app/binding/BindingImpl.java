package app.binding;

import core.flow.Handler;
import core.flow.HandlerProvider;

class BindingImpl implements BindingControl {
    Handler target;

    /**
     * The handler is fetched once here, so a handler the provider supplies later is never seen by
     * this binding.
     */
    BindingImpl(HandlerProvider provider) {
        target = provider.getHandler();
    }

    public BoundValue getResult() {
        // Unchecked cast; it throws ClassCastException if the handler's value is not a BoundValue.
        return (BoundValue) target.getValue();
    }

    // Runs the primary action, then its fallback if the target did not handle it.
    public void performPrimary() {
        primaryAction();
        // This is read after the action runs, so it reflects whether that action handled the
        // target.
        if (!isHandled()) {
            primaryFallback();
        }
    }

    // Runs the secondary action, then its fallback if the target did not handle it.
    public void performSecondary() {
        secondaryAction();
        if (!isHandled()) {
            secondaryFallback();
        }
    }

    public boolean isHandled() {
        return target.isHandled();
    }

    public void secondaryAction() {
        target.secondaryAction();
    }

    public void primaryAction() {
        target.primaryAction();
    }

    public void secondaryFallback() {
        target.secondaryFallback();
    }

    public void primaryFallback() {
        target.primaryFallback();
    }

    public Object getValue() {
        return target.getValue();
    }

    public int getIntValue() {
        return target.getIntValue();
    }
}
