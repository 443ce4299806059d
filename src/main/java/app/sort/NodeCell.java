package app.sort;

/**
 * A cell of a LinkedNodeList: its value and its neighbours. A removed cell keeps its neighbours,
 * so a walk can go on from it.
 */
class NodeCell implements ListNode, Chain {
    private Object value;
    NodeCell next;
    NodeCell previous;

    NodeCell(Object value) {
        this.value = value;
    }

    Object first() {
        return value;
    }

    void set(Object value) {
        this.value = value;
    }

    public NodeCell next() {
        return next;
    }

    NodeCell previous() {
        return previous;
    }

    public Object getValue() {
        return value;
    }

    public ListNode nextNode() {
        return next;
    }

    public Object node() {
        return value;
    }
}
