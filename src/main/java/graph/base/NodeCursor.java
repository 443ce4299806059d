package graph.base;

public interface NodeCursor extends Cursor {
    Node node();

    /**
     * Narrows Cursor.current to a node.
     */
    Node current();

    // The node the cursor stands on; next moves on.
    default Node nextIndex() {
        return node();
    }
}
