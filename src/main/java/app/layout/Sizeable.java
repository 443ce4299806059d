package app.layout;

/**
 * Marks a box that keeps a node for each key it has seen.
 */
public interface Sizeable {
}
