package ConnectionManager.util;

/**
 * A cell of an ElementList: its value and the cell after it.
 */
public class Node {
    private final Object value;
    /**
     * Package-private so ElementList can link cells; it stays null on the last cell.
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
