package diagram.model;

import graph.base.Node;
import graph.base.NodeCursor;

/**
 * Walks the nodes of a graph: nextNode() gives the next one and moves past it.
 */
public class NodeIterator {
    private final NodeCursor cursor;

    public NodeIterator(NodeCursor cursor) {
        this.cursor = cursor;
    }

    public boolean hasNextNode() {
        return cursor.ok();
    }

    /**
     * Reads the node before moving on, so it returns the node that hasNextNode just checked.
     */
    public Node nextNode() {
        Node node = cursor.node();
        cursor.next();
        return node;
    }
}
