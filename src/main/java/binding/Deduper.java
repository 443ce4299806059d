package binding;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;

/**
 * An ordered set of nodes: a node added twice stands once.
 */
class Deduper extends NodeList {
    private final Set<Object> members = new HashSet<>();

    public boolean add(Object node) {
        return members.add(node) && super.add(node);
    }

    // the node itself while it is in the set, else null
    Object get(Node node) {
        return members.contains(node) ? node : null;
    }

    void sort(Comparator comparator) {
        Object[] nodes = toArray();
        Arrays.sort(nodes, comparator);
        while (firstCell() != null) {
            removeCell(firstCell());
        }
        for (Object node : nodes) {
            super.add(node);
        }
    }

    NodeCursor cursor() {
        return nodes();
    }

    public Node last() {
        return isEmpty() ? null : (Node) lastCell().getValue();
    }
}
