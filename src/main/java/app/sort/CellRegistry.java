package app.sort;

import layout.grid.Cell;
import layout.model.CellView;

/**
 * Finds the entry registered for a cell, which knows the cell's view.
 */
interface CellRegistry {
    Entry find(Cell cell);

    interface Entry {
        /**
         * The view of the cell the entry was found for.
         */
        CellView getView();
    }
}
