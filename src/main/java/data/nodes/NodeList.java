package data.nodes;

/**
 * A singly linked list of values, walked from its first cell.
 */
public class NodeList {
    private Node2 first;
    private Node2 last;

    public void add(Object value) {
        Node2 cell = new Node2(value);
        // An empty list has no last cell, so the new cell becomes the first as well.
        if (last == null) {
            first = cell;
        } else {
            last.next = cell;
        }
        last = cell;
    }

    public Node2 first() {
        return first;
    }
}
