package app.layout;

/**
 * A node of a linked list, with its data.
 */
public class ItemNode {
    private final Object data;
    /**
     * Package-visible so LinkedNodeList can link nodes; it is null on the last node.
     */
    ItemNode next;

    public ItemNode(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public ItemNode getNext() {
        return next;
    }
}
