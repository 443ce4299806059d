/*
 * Walks by index: readNode gives the node at the current position, and advance moves one step on.
 */
package base.core;

import java.util.List;

import shared.model.Node2;

/**
 * Walks a copy of a list of nodes.
 */
public class NodeCursor {
    private final Object[] nodes;
    private int position;

    public NodeCursor(List<Node2> nodes) {
        this.nodes = nodes.toArray();
    }

    public boolean hasNode() {
        return position < nodes.length;
    }

    public Node2 readNode() {
        // Past the end, this returns null instead of throwing.
        return hasNode() ? (Node2) nodes[position] : null;
    }

    public void advance() {
        position++;
    }
}
