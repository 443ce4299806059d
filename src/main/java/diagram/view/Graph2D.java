package diagram.view;

import graph.base.Node;
import java.util.HashMap;
import java.util.Map;

/**
 * The graph a view shows, with the realizer of each node.
 */
public class Graph2D {
    private final Map<Node, Realizer> realizers = new HashMap<>();

    /**
     * Returns the realizer of the node, made on first use.
     */
    public Realizer getRealizer(Node node) {
        // Makes a realizer on the first request and returns the same one afterwards; nothing here
        // removes them.
        return realizers.computeIfAbsent(node, n -> new Realizer());
    }
}
