package base.list;

/**
 * A cell of a cell list, holding one value.
 */
public class Cell {
    private final Object value;
    /**
     * Null for the last cell; CellList sets it when a later value is appended.
     */
    Cell next;

    Cell(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }

    public Cell next() {
        return next;
    }
}
