package base.data;

/**
 * Links a child to the next child of the same parent.
 */
public class NodeLink {
    private final Node node;
    /**
     * Node.add sets this when a later sibling is appended; it stays null for the last child.
     */
    NodeLink next;

    NodeLink(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }

    public NodeLink getNext() {
        return next;
    }
}
