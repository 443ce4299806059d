package graph.base;

public interface NodeCursor extends Cursor {
    Node node();

    Node current();

    default Node nextIndex() {
        return node();
    }
}
