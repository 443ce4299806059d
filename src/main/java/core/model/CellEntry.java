package core.model;

/**
 * An entry that stands for a cell.
 */
public class CellEntry {
    private final Cell cell;

    /**
     * The cell is fixed for the entry's life; nothing here checks it for null.
     */
    public CellEntry(Cell cell) {
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }
}
