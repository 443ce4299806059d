package core.graph;

/**
 * Joins two nodes.
 */
public interface Link {
    Node first();

    Node second();

    // The end that a link starts from: its first node.
    default Node getSource() {
        return first();
    }

    // The item a link belongs to: its first node.
    default Node getItem() {
        return first();
    }
}
