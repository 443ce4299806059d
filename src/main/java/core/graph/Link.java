package core.graph;

/**
 * Joins two nodes.
 */
public interface Link {
    Node first();

    Node second();
}
