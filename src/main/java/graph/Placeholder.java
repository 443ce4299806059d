package graph;

/**
 * Marks a helper that works on a hierarchy of vertices.
 */
public interface Placeholder {
}
