package app.binding;

/**
 * The value a binding's handler holds.
 */
public interface BoundValue {
}
