/*
 * Ordered nodes, duplicates kept; cursor() walks a copy taken at call time.
 */
package app.bradelor;

import java.util.ArrayList;
import java.util.List;

public class NodeSet {
    private final List<Node> nodes = new ArrayList<>();

    public void add(Node node) {
        nodes.add(node);
    }

    public NodeCursor cursor() {
        return new NodeCursor(nodes);
    }
}
