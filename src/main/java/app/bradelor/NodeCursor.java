/*
 * Forward-only cursor over an array copied from the list, so later list changes don't reach it.
 */
package app.bradelor;

import java.util.List;

public class NodeCursor {
    private final Object[] nodes;
    private int position;

    NodeCursor(List<Node> nodes) {
        this.nodes = nodes.toArray();
    }

    public boolean hasNext() {
        return position < nodes.length;
    }

    public Node node() {
        // Returns null past the end instead of throwing.
        return hasNext() ? (Node) nodes[position] : null;
    }

    public void advance() {
        position++;
    }
}
