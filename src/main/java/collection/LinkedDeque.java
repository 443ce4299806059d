package collection;

/**
 * A doubly linked list that grows at both ends; each value stands in a node of its own.
 */
public class LinkedDeque {
    private Node first;
    private Node last;

    public static class Node {
        private final Object value;
        private Node prev;
        private Node next;

        Node(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }

        public Node next() {
            return next;
        }
    }

    public boolean isEmpty() {
        return first == null;
    }

    public Node addFirst(Object value) {
        Node node = new Node(value);
        // The old first, possibly null, becomes the successor; prev stays null at the front.
        node.next = first;
        // On an empty deque the new node is both first and last.
        if (first == null) {
            last = node;
        } else {
            first.prev = node;
        }
        first = node;
        // The node is returned so callers can walk on from it with next.
        return node;
    }

    public Node addLast(Object value) {
        Node node = new Node(value);
        node.prev = last;
        if (last == null) {
            first = node;
        } else {
            last.next = node;
        }
        last = node;
        return node;
    }

    public Node first() {
        return first;
    }

    public Node last() {
        return last;
    }

    // The value of the first node.
    public Object firstValue() {
        // Throws NullPointerException on an empty deque; check isEmpty first, as for lastValue.
        return first.value;
    }

    // The value of the last node.
    public Object lastValue() {
        return last.value;
    }
}
