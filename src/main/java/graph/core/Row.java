package graph.core;

/**
 * A row known by its index, joining a left and a right key.
 */
public class Row {
    private final Object left;
    private final Object right;
    private final int index;

    /**
     * The index is given by the caller, not counted.
     */
    public Row(Object left, Object right, int index) {
        this.left = left;
        this.right = right;
        this.index = index;
    }

    public Object left() {
        return left;
    }

    public Object right() {
        return right;
    }

    public int index() {
        return index;
    }
}
