/*
 * Wraps a name fixed at construction, which toString returns as the node's text.
 */
package shared.model;

/**
 * A named node.
 */
public class Node2 {
    private final String name;

    public Node2(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
