/*
 * Keeps a row's cells in insertion order. Each add points the previous last cell's next at the new
 * cell, chaining the row.
 */
package layout.grid;

import java.util.LinkedList;

/**
 * A row of cells, left to right.
 */
public class Row {
    private final LinkedList<Cell> cells = new LinkedList<>();

    public void add(Cell cell) {
        if (!cells.isEmpty()) {
            cells.getLast().next = cell;
        }
        cells.add(cell);
    }

    public LinkedList<Cell> getCells() {
        return cells;
    }
}
