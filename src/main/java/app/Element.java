package app;

/**
 * An element that a collection creates.
 */
public interface Element {
}
