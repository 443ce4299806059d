package app.sort;

/**
 * A doubly linked list of values held in cells. The passes reach its first cell under several
 * names, each as the view they walk it with. A list made with a value and the list after it is
 * a link of a chain of lists instead, walked with getValue and next. A list added to another one
 * is held by it, at index().
 */
public class LinkedNodeList {
    /**
     * value and next serve only a list used as a chain link; first and last serve the cell list.
     */
    private Object value;
    private LinkedNodeList next;
    private NodeCell first;
    private NodeCell last;
    /**
     * Set when this list is added to another; only the last container is kept.
     */
    private LinkedNodeList container;

    LinkedNodeList() {
    }

    LinkedNodeList(Object value, LinkedNodeList next) {
        this.value = value;
        this.next = next;
    }

    Object getValue() {
        return value;
    }

    LinkedNodeList next() {
        return next;
    }

    // Appends the value after the last cell.
    NodeCell add(Object value) {
        // Returns the new cell, which becomes last.
        return insertBefore(value, null);
    }

    // Appends as add does; the tail pass builds its lists through both names.
    NodeCell unlink(Object value) {
        return add(value);
    }

    /**
     * Null for an empty list, and also when the first cell holds null.
     */
    Object getHead() {
        return first == null ? null : first.first();
    }

    ListNode first() {
        return first;
    }

    /**
     * prepare, evaluate and first all return the same first cell, or null when the list is empty.
     */
    NodeCell prepare() {
        return first;
    }

    Chain evaluate() {
        return first;
    }

    /**
     * On an empty list the cursor's hasNext is false at once.
     */
    NodeCursor copy() {
        return new NodeCursor(first);
    }

    // Inserts the value before the cursor's cell, or at the end when there is no cursor.
    NodeCursor insert(Object value, NodeCursor before) {
        return new NodeCursor(insertBefore(value, before == null ? null : before.cell));
    }

    void insertAfter(Object value, NodeCursor after) {
        // At the last cell, after.cell.next is null, so this appends.
        insertBefore(value, after.cell.next);
    }

    void remove(NodeCursor cursor) {
        remove(cursor.cell);
    }

    /**
     * The cell must be in this list, or this list's first or last gets overwritten. The cell's own
     * links stay, so a cursor on it can still advance.
     */
    void remove(NodeCell cell) {
        if (cell.previous == null) {
            first = cell.next;
        } else {
            cell.previous.next = cell.next;
        }
        if (cell.next == null) {
            last = cell.previous;
        } else {
            cell.next.previous = cell.previous;
        }
    }

    private NodeCell insertBefore(Object value, NodeCell before) {
        // Lets index() find this list; after removal container stays set, but index() returns -1
        // because the scan no longer meets the list.
        if (value instanceof LinkedNodeList) {
            ((LinkedNodeList) value).container = this;
        }
        NodeCell cell = new NodeCell(value);
        // The cell the new one follows: last when appending, null when the list is empty.
        NodeCell after = before == null ? last : before.previous;
        cell.previous = after;
        cell.next = before;
        if (after == null) {
            first = cell;
        } else {
            after.next = cell;
        }
        if (before == null) {
            last = cell;
        } else {
            before.previous = cell;
        }
        return cell;
    }

    /**
     * Walks the whole chain on every call.
     */
    public int size() {
        int size = 0;
        for (NodeCell cell = first; cell != null; cell = cell.next) {
            size++;
        }
        return size;
    }

    /**
     * Walks index cells. An index at or past size() runs off the chain and fails with
     * NullPointerException; a negative index gives the first value.
     */
    public Object get(int index) {
        NodeCell cell = first;
        for (int i = 0; i < index; i++) {
            cell = cell.next;
        }
        return cell.first();
    }

    /**
     * Returns the place of this list in the list that holds it, or -1 while none does.
     */
    public int index() {
        int index = 0;
        // Matches by identity, scanning the container from its first cell.
        for (NodeCell cell = container == null ? null : container.first; cell != null; cell = cell.next) {
            if (cell.first() == this) {
                return index;
            }
            index++;
        }
        return -1;
    }

    public LinkedNodeList container() {
        return container;
    }

    /**
     * Stands on one cell of a list: next and tail give cursors on its neighbours, or null, and
     * advance moves this cursor on.
     */
    static final class NodeCursor {
        private NodeCell cell;

        NodeCursor(NodeCell cell) {
            this.cell = cell;
        }

        /**
         * False once advance has moved past the last cell.
         */
        boolean hasNext() {
            return cell != null;
        }

        /**
         * The cast is unchecked; a wrong T fails with ClassCastException where the caller uses the
         * value.
         */
        @SuppressWarnings("unchecked")
        <T> T current() {
            return (T) cell.first();
        }

        void advance() {
            cell = cell.next;
        }

        /**
         * Reads the value without moving the cursor or removing the cell.
         */
        Object pop() {
            return cell.first();
        }

        void set(Object value) {
            cell.set(value);
        }

        /**
         * Returns a new cursor and leaves this one where it is.
         */
        NodeCursor next() {
            return at(cell.next);
        }

        NodeCursor tail() {
            return at(cell.previous);
        }

        private static NodeCursor at(NodeCell cell) {
            return cell == null ? null : new NodeCursor(cell);
        }
    }
}
