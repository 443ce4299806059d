package app.graph;

import java.util.ArrayList;

/**
 * Nodes in the order they were added.
 */
public class NodeList extends ArrayList<Node> {
    /**
     * Narrows the return type, so a for-each loop over the list gets a NodeCursor.
     */
    public NodeCursor iterator() {
        return new NodeCursor(super.iterator());
    }
}
