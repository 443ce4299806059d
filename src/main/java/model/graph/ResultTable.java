/*
 * Keeps one double per model.graph Node in a hash map; Node does not override equals here, so each
 * Node object is its own key.
 */
package model.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * A number for each node.
 */
public class ResultTable {
    private final Map<Node, Double> values = new HashMap<>();

    public void put(Node node, double value) {
        values.put(node, value);
    }

    public double get(Node node) {
        // A node never put reads as 0.0, so it cannot be told apart from a stored zero.
        return values.getOrDefault(node, 0.0);
    }
}
