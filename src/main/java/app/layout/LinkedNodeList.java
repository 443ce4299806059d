package app.layout;

/**
 * A linked list of nodes, in the order they were added.
 */
public class LinkedNodeList {
    private ItemNode first;
    private ItemNode last;

    public ItemNode add(Object data) {
        ItemNode node = new ItemNode(data);
        // On an empty list the new node becomes both first and last; otherwise it is hung off
        // last.
        if (last == null) {
            first = node;
        } else {
            last.next = node;
        }
        last = node;
        return node;
    }

    public ItemNode first() {
        return first;
    }
}
