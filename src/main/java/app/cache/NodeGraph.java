/*
 * Keeps nodes in insertion order and one deduper per data key; nodes() walks that list, and a key
 * with no deduper yields null.
 */
package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.core.NodeCursor;
import shared.model.Node2;

/**
 * Nodes, with a deduper for each kind of node data.
 */
public class NodeGraph {
    private final List<Node2> nodes = new ArrayList<>();
    private final Map<Object, Deduper> dedupers = new HashMap<>();

    public void add(Node2 node) {
        nodes.add(node);
    }

    public NodeCursor nodes() {
        return new NodeCursor(nodes);
    }

    public Deduper getDeduper(Object key) {
        return dedupers.get(key);
    }

    public void setDeduper(Object key, Deduper deduper) {
        // Setting a key again replaces its deduper.
        dedupers.put(key, deduper);
    }
}
