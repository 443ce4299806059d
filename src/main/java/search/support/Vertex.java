package search.support;

import graph.base.Node;

/**
 * A node as a search meets it.
 */
public class Vertex {
    private final Node node;

    public Vertex(Node node) {
        this.node = node;
    }

    public Node node() {
        return node;
    }

    public String toString() {
        // Prints as its node; a null node prints as null.
        return String.valueOf(node);
    }
}
