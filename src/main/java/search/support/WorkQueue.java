package search.support;

import java.util.ArrayDeque;

/**
 * First in, first out.
 */
public class WorkQueue {
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    // A null item, such as the start of a search of a graph without nodes, is not queued.
    public void add(Object item) {
        if (item != null) {
            items.addLast(item);
        }
    }

    public Object poll() {
        // Gives null only when empty, since null items are never queued.
        return items.pollFirst();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
