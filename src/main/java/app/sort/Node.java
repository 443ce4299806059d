package app.sort;

/**
 * A cell of a singly linked chain of nodes, each belonging to an owner.
 */
class Node {
    private final Object owner;
    /**
     * Final, so a chain is built from its tail forward and never relinked.
     */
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

    // The value a node stands for is its owner.
    Object value() {
        return owner();
    }

    // The place of the item in the container that the node stands for.
    core.model.Container.Member entryAt(core.model.Item item) {
        // Casts the owner; a node whose owner is not a Container fails with ClassCastException.
        return ((core.model.Container) owner).entryAt(item);
    }

    // A node's left end is the point it stands for, its owner.
    Object left() {
        return owner();
    }
}
