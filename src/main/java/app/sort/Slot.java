package app.sort;

/**
 * A place in a layer, holding the chain of nodes that stand in it.
 */
public class Slot {
    private final Node head;

    Slot(Node head) {
        this.head = head;
    }

    Node head() {
        return head;
    }

    /**
     * firstNode() and first() both return head, where the chain starts.
     */
    Node firstNode() {
        return head();
    }

    Node first() {
        return head();
    }

    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int position;

    Slot(Node head, int position) {
        this(head);
        this.position = position;
    }

    int position() {
        return position;
    }
}
