package app.layout;

/**
 * Marks a layout that writes node bounds to a graph.
 */
public interface GraphLayout {
}
