package app.layout;

/**
 * Marks a box with average sizes and edges.
 */
public interface Sized {
}
