package app.layout;

/**
 * Marks a part that holds positions of layout nodes.
 */
public interface Positioned {
}
