package cache;

import java.util.LinkedList;
import java.util.List;

/**
 * A list of nodes, walked by a node cursor.
 */
public class LinkedNodeList {
    private final List<Object> nodes = new LinkedList<>();

    public LinkedNodeList() {
    }

    /**
     * Copies the other list's entries once; later adds to either list do not show in the other.
     */
    LinkedNodeList(LinkedNodeList other) {
        nodes.addAll(other.nodes);
    }

    public void add(Object node) {
        nodes.add(node);
    }

    // The length of an array indexed by the indices of the nodes, which are numbered from 0.
    public int size() {
        return nodes.size();
    }

    public NodeCursor cursor() {
        return new NodeCursor(nodes);
    }
}
