package pool;

/**
 * A doubly linked list of path nodes, from its head to its tail.
 */
public class NodeList {
    private Entry head;
    private Entry tail;
    private int size;

    /**
     * A cell of the list.
     */
    public static class Entry {
        private final Object value;
        private Entry previous;
        private Entry next;

        Entry(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }

        public Entry previous() {
            return previous;
        }

        public Entry next() {
            return next;
        }
    }

    public Entry head() {
        return head;
    }

    public Entry tail() {
        return tail;
    }

    public int size() {
        return size;
    }

    public Entry add(Object value) {
        return addLink(value, null);
    }

    // Puts the value before the given entry, or at the end when there is none, and returns its entry.
    public Entry addLink(Object value, Entry before) {
        Entry entry = new Entry(value);
        entry.next = before;
        // Without a successor the entry follows the old tail, else the successor's old
        // predecessor; before must be an entry of this list.
        entry.previous = before == null ? tail : before.previous;
        // No predecessor means the new entry becomes the head.
        if (entry.previous == null) {
            head = entry;
        } else {
            entry.previous.next = entry;
        }
        // Adding at the end makes it the tail; on an empty list it is head and tail both.
        if (before == null) {
            tail = entry;
        } else {
            before.previous = entry;
        }
        size++;
        return entry;
    }
}
