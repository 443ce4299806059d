package app.graph;

import java.util.Iterator;

/**
 * Walks the nodes of a node list in order.
 */
public class NodeCursor implements Iterator<Node> {
    private final Iterator<Node> nodes;

    /**
     * Package-private, so only app.graph code, such as NodeList, makes one.
     */
    NodeCursor(Iterator<Node> nodes) {
        this.nodes = nodes;
    }

    public boolean hasNext() {
        return nodes.hasNext();
    }

    public Node next() {
        return nodes.next();
    }
}
