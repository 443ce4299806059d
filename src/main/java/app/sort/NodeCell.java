package app.sort;

/**
 * A cell of a chain of nodes: its value and the cell after it.
 */
class NodeCell {
    private Object value;
    NodeCell next;

    NodeCell(Object value) {
        this.value = value;
    }

    Object value() {
        return value;
    }

    public NodeCell next() {
        return next;
    }
}
