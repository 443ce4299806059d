package search.support;

import java.util.ArrayDeque;

/**
 * First in, first out.
 */
public class WorkQueue {
    private final ArrayDeque<Object> items = new ArrayDeque<>();

    public void add(Object item) {
        items.addLast(item);
    }

    public Object poll() {
        return items.pollFirst();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
