package app.cache;

/**
 * A node of a chain, linked to the node after it.
 */
public class Node {
    /**
     * Fixed at construction, so chains are built from their last node back.
     */
    final Node next;

    public Node(Node next) {
        this.next = next;
    }
}
