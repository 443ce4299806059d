package store.model;

/**
 * A cell of a chain, holding one value.
 */
public class Node {
    private final Object value;
    /**
     * Package access, so only this package can relink nodes.
     */
    Node next;

    Node(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    public Node next() {
        return next;
    }
}
