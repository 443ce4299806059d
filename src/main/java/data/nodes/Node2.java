package data.nodes;

/**
 * A cell of a singly linked node list, holding one value.
 */
public class Node2 {
    private final Object value;
    /**
     * Package-private so NodeList can link cells; null marks the last cell.
     */
    Node2 next;

    Node2(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    public Node2 next() {
        return next;
    }
}
