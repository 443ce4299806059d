package app.ConnectionManager;

import java.util.Deque;

/**
 * A view of a source's queued entries: poll reads the head, refresh drops it.
 */
public class EntryQueue {
    private final Deque<Object> entries;

    /**
     * Wraps the source's own deque, not a copy, so refresh removes the entry from the source.
     */
    EntryQueue(Deque<Object> entries) {
        this.entries = entries;
    }

    public boolean ready() {
        return !entries.isEmpty();
    }

    public Object poll() {
        // Peeks only: repeated calls without refresh return the same entry, and null once the
        // queue is empty.
        return entries.peekFirst();
    }

    public void refresh() {
        // On an empty queue this does nothing.
        entries.pollFirst();
    }
}
