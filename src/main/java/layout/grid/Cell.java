package layout.grid;

/**
 * A cell of a row, in one column; it knows the next cell of its row.
 */
public class Cell {
    private final Object column;
    /**
     * Package-private so Row can link cells; null for the last cell of a row.
     */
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

    public Cell getNextCell() {
        return getNext();
    }

    // The index of the cell among all cells of its grid.
    int index;

    /**
     * Set from within the package; a cell made outside it keeps index 0.
     */
    public int getIndex() {
        return index;
    }
}
