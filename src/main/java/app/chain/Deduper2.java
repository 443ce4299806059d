package app.chain;

import app.store.Entry;
import graph.base.Node;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import util.collect.Cursor;

/**
 * A queue of nodes kept in buckets; next takes a node from the first bucket that holds one.
 */
public class Deduper2 {
    int counter;

    public void remove(Node node) {
        // Both entries are read before the maps are cleared below. For a node not held, cacheEntry
        // is null and the owner call fails.
        Entry registryEntry = (Entry) registry.get(node);
        Entry cacheEntry = (Entry) cache.get(node);
        // Both maps are cleared for this node before its entry is removed from the owning bucket.
        registry.put(node, null);
        cache.put(node, null);
        ((Bucket) cacheEntry.owner()).remove(registryEntry);
    }

    public Node take() {
        return next();
    }

    public Node next() {
        // Read once, so the whole scan uses one mode value.
        int mode = Flags.mode;
        // Step past an empty bucket; the count only drops when a non-empty one is found.
        while (true) {
            if (((Bucket) pending.current()).isEmpty()) {
                pending.advance();
                if (mode != 0) {
                    break;
                }
                // Only reached with mode 0, since any other mode broke out above; with mode 0 the
                // loop keeps advancing past empty buckets.
                if (mode == 0) {
                    continue;
                }
            }
            counter--;
            break;
        }
        Node node = ((Bucket) pending.current()).pop();
        // Set to null rather than removed, so the node's keys stay in both maps.
        cache.put(node, null);
        registry.put(node, null);
        return node;
    }

    // per node: its entry in its bucket, and the entry that knows that bucket
    private final Map registry = new HashMap();
    private final Map cache = new HashMap();
    private final Cursor pending;

    // Takes the buckets in the order next walks them, with the nodes they already hold.
    public Deduper2(Bucket[] buckets) {
        for (Bucket bucket : buckets) {
            for (Entry entry : bucket.entries()) {
                registry.put(entry.value(), entry);
                cache.put(entry.value(), entry);
                // counter starts as the number of nodes held across all buckets.
                counter++;
            }
        }
        pending = new Cursor(Arrays.asList(buckets));
    }
}
