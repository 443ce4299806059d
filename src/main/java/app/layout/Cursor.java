package app.layout;

/**
 * Walks the entries of a step.
 */
public interface Cursor {
}
