/*
 * Walks a fixed array copy of a node list, from its first node forward.
 */
package app.core;

import java.util.List;

public class NodeCursor {
    private final Object[] nodes;
    private int position;

    NodeCursor(List<Node> nodes) {
        this.nodes = nodes.toArray();
    }

    public boolean hasCurrent() {
        return position < nodes.length;
    }

    public Node current() {
        // Past the end this returns null instead of throwing.
        return hasCurrent() ? (Node) nodes[position] : null;
    }

    public void advance() {
        position++;
    }
}
