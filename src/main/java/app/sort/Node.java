package app.sort;

/**
 * A cell of a singly linked chain of nodes, each belonging to an owner.
 */
class Node {
    private final Object owner;
    private final Node next;

    Node(Object owner, Node next) {
        this.owner = owner;
        this.next = next;
    }

    Object owner() {
        return owner;
    }

    Node next() {
        return next;
    }
}
