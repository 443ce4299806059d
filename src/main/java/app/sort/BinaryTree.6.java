package app.sort;

import common.graph.NodeData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds label, entry, visited and seen collections; clear() nulls them all, so every accessor
 * returns null afterwards and callers must not reuse an instance after clearing.
 */
class BinaryTree {
    private Map labels;
    private Map entries;
    private Set visited;
    private Set seen;

    final static class Node {
        public Node left, parent;
        public Set children;
        public Object value;
        public Deduper owner;
        public NodeData data;
        public Link firstLink, secondLink;
        public Map nodeLabels;

        public Node(Object v) {
            // Each node starts with empty children and label collections, so callers can add to
            // them without null checks.
            data = new NodeData();
            children = new HashSet();
            nodeLabels = new HashMap();
            value = v;
        }
    }

    // Finishes and releases the current handle, then drops every reference held.
    public void clear() {
        if (current != null) {
            // Finishing before release lets the handle still be valid while current completes its
            // work.
            current.finish();
            registry.release(handle);
            // Nulling both together keeps a later clear() from finishing or releasing the same
            // handle twice.
            handle = null;
            current = null;
        }
        result = null;
        source = null;
        registry = null;
        target = null;
        input = null;
        output = null;
        options = null;
        labels = null;
        context = null;
        filter = null;
        root = null;
        head = null;
        entries = null;
        visited = null;
        seen = null;
        cache = null;
        state = null;
        listener = null;
        callback = null;
    }

    Set getSeen() { return seen; }
    Set getVisited() { return visited; }
}
