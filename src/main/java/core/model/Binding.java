package core.model;

/**
 * An element that bindings join.
 */
public interface Binding {
}
