package app.core;

import java.util.HashMap;
import java.util.Map;

import data.IndexEntry;

/**
 * The index entry of each node of a model.
 */
public class Index {
    private final Map<Node, IndexEntry> entries = new HashMap<>();

    void put(Node node, IndexEntry entry) {
        entries.put(node, entry);
    }

    public IndexEntry lookup(Node node) {
        return entries.get(node);
    }

    /**
     * Invalidates every entry.
     */
    public void drop() {
        // Entries stay in the map after this, so lookup() still returns them, invalidated.
        for (IndexEntry entry : entries.values()) {
            entry.invalidate();
        }
    }
}
