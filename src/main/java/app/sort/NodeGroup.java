package app.sort;

import java.util.ArrayList;

/**
 * The nodes registered under one group key, in the order they were added.
 */
class NodeGroup extends ArrayList<Object> {
    // The nodes as a chain, first node first; null for an empty group.
    LinkedNodeList firstNode() {
        // Built from the back so the first node ends up at the head, e.g. [a, b, c] gives a, b, c.
        // Each call makes a new chain, and later changes to the group do not reach it.
        LinkedNodeList chain = null;
        for (int i = size() - 1; i >= 0; i--) {
            chain = new LinkedNodeList(get(i), chain);
        }
        return chain;
    }
}
