package app.chain;

import app.store.Entry;
import graph.base.Node;
import java.util.ArrayList;
import java.util.List;

/**
 * Nodes in the order they were added; each stands in an entry that knows this bucket.
 */
public class Bucket {
    private final List<Entry> entries = new ArrayList<>();

    public Entry add(Node node) {
        Entry entry = new Entry(this, node);
        entries.add(entry);
        return entry;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public Node pop() {
        // Takes the oldest node. On an empty bucket remove(0) throws, so check isEmpty first.
        return (Node) entries.remove(0).value();
    }

    public void remove(Entry entry) {
        // Removes by equals; an entry not in this bucket leaves it unchanged.
        entries.remove(entry);
    }

    List<Entry> entries() {
        return entries;
    }
}
