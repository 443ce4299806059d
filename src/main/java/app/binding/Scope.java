package app.binding;

/**
 * Where a binding applies.
 */
public interface Scope {
}
