package nodes.dedupe;

import app.sort.LinkedNodeList;

/**
 * Reads the leading nodes of a list.
 */
final class ListNodes {
    private ListNodes() {
    }

    /**
     * Returns the first node of the list, or null when it is empty.
     */
    static Node getFirst(LinkedNodeList list) {
        // Checking size first gives null for short lists instead of throwing; the cast needs Node
        // elements.
        return list.size() > 0 ? (Node) list.get(0) : null;
    }

    /**
     * Returns the second node of the list, or null when it has fewer.
     */
    static Node getSecond(LinkedNodeList list) {
        return list.size() > 1 ? (Node) list.get(1) : null;
    }
}
