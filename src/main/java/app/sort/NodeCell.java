package app.sort;

/**
 * A cell of a chain of nodes: its value and the cell after it. In a LinkedNodeList it also knows
 * the cell before it; a removed cell keeps its neighbours, so a walk can go on from it.
 */
class NodeCell implements ListNode, Chain {
    private Object value;
    /**
     * Plain fields, so LinkedNodeList relinks cells in place.
     */
    NodeCell next;
    NodeCell previous;

    NodeCell(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    /**
     * Typed NodeCell rather than ListNode, so callers reach previous() without a cast.
     */
    public NodeCell next() {
        return next;
    }

    NodeCell previous() {
        return previous;
    }

    Object first() {
        return value();
    }

    public Object node() {
        return value();
    }

    void set(Object value) {
        this.value = value;
    }
}
