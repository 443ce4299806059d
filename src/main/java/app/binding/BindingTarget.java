package app.binding;

/**
 * What values are bound to.
 */
public interface BindingTarget {
}
