package app.sort.dedupe;

import java.util.HashMap;
import java.util.Map;

import core.graph.Node;

// Keeps for each merged node the node it was merged into.
class Deduper {
    private final Map<Node, Node> mergedInto = new HashMap<>();

    // Follows the merges from the node to the node that stands for it now.
    Node resolve(Node node) {
        Node current = node;
        for (Node next = mergedInto.get(current); next != null && next != current; next = mergedInto.get(current)) {
            current = next;
        }
        return current;
    }

    void update(Node node, Node into) {
        mergedInto.put(node, into);
    }
}
