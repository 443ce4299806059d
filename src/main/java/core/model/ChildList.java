package core.model;

import app.sort.ListNode;

/**
 * The children of a tree item, as a chain of cells; the chain ends at end().
 */
public class ChildList {
    private final ListNode first;

    public ChildList(ListNode first) {
        // A list with no children has first equal to end(), that is, null.
        this.first = first;
    }

    public ListNode first() {
        return first;
    }

    // The place after the last child: no cell.
    public ListNode end() {
        // Always null, so a walk stops on reaching no cell.
        return null;
    }
}
