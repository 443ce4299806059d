package ConnectionManager.util;

/**
 * A singly linked list of values, walked from first() through Node.next().
 */
public class ElementList {
    private Node first;
    private Node last;

    /**
     * Appends at the end. While the list is empty, last is null, and the first node added also
     * becomes first.
     */
    public void add(Object value) {
        Node node = new Node(value);
        if (last == null) {
            first = node;
        } else {
            last.next = node;
        }
        last = node;
    }

    public Node first() {
        return first;
    }
}
