package app.core;

/**
 * A value that a binding hands on.
 */
public interface Value {
}
