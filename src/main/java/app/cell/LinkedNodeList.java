package app.cell;

import model.chain.ListNode;

/**
 * A closed list of nodes, such as the vertices of an outline: the last node is followed by the
 * first.
 */
public class LinkedNodeList {
    private ListNode first;

    public LinkedNodeList() {
    }

    public void add(Object value) {
        ListNode node = new ListNode(value);
        if (first == null) {
            first = node;
            // A lone node links to itself, so the list is closed from its first node on.
            node.linkTo(node);
        } else {
            // The new node goes after the node before first, so it becomes the last and links back
            // to first.
            ListNode last = first.prev();
            last.linkTo(node);
            node.linkTo(first);
        }
    }

    public ListNode first() {
        // Null until the first add.
        return first;
    }

    public ListNode next(ListNode node) {
        return node.next();
    }

    public ListNode previous(ListNode node) {
        return node.prev();
    }
}
