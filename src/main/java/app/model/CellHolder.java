package app.model;

/**
 * Holds a cell, for the comparators that order holders by their cells.
 */
public class CellHolder {
    /**
     * The cell is fixed once made, and comparators read it through getCell.
     */
    private final Cell cell;

    public CellHolder(Cell cell) {
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }
}
