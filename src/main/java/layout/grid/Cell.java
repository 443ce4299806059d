package layout.grid;

/**
 * A cell of a row, in one column; it knows the next cell of its row.
 */
public class Cell {
    private final Object column;
    Cell next;

    public Cell(Object column) {
        this.column = column;
    }

    public Object getColumn() {
        return column;
    }

    public Cell getNext() {
        return next;
    }
}
