package app.model.graph;

/**
 * A node of a model graph and its parts.
 */
public class GraphNode {
    /**
     * Anchor carries no state; only its type marks an anchor.
     */
    public static class Anchor {
    }
}
