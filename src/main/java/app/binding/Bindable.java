package app.binding;

/**
 * A bean whose state a binding watches.
 */
public interface Bindable {
}
