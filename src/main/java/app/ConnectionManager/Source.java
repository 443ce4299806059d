/*
 * Queues entries first in, first out; each cursor shares the live queue, so its refresh removes
 * entries here.
 */
package app.ConnectionManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Queues entries and records the ids handed back to it.
 */
public class Source {
    private final Deque<Object> pending = new ArrayDeque<>();
    private final List<Object> handled = new ArrayList<>();

    public void add(Object entry) {
        pending.addLast(entry);
    }

    public EntryQueue cursor() {
        return new EntryQueue(pending);
    }

    /**
     * Handled ids are only appended, kept in call order with duplicates.
     */
    public void handle(Object id) {
        handled.add(id);
    }
}
