package store.model;

/**
 * A singly linked chain of values, in the order they were added.
 */
public class Chain {
    private Node head;
    private Node tail;

    public void add(Object value) {
        Node node = new Node(value);
        // An empty chain, with null tail, takes the node as head too.
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
        }
        tail = node;
    }

    public Node head() {
        return head;
    }
}
