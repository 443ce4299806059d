package app.sort;

import layout.grid.Cell;
import layout.style.Placement;

/**
 * Gives the placement of a cell.
 */
interface PlacementTable {
    Placement placementOf(Cell cell);
}
