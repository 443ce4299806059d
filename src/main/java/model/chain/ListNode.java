package model.chain;

/**
 * A node of a linked list: its value, its neighbours and a mark.
 */
public class ListNode {
    private final Object value;
    ListNode next;
    ListNode prev;
    private boolean marked;

    public ListNode(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    public ListNode next() {
        return next;
    }

    public ListNode prev() {
        return prev;
    }

    // Makes next follow this node.
    public void linkTo(ListNode next) {
        // Links both ways at once, but former neighbours keep their links to these nodes. A null
        // next throws.
        this.next = next;
        next.prev = this;
    }

    /**
     * The mark is never cleared once set.
     */
    public void mark() {
        marked = true;
    }

    public boolean isMarked() {
        return marked;
    }
}
