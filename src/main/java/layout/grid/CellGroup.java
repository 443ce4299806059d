package layout.grid;

/**
 * A group of cells, chained from its first cell.
 */
public interface CellGroup {
    /**
     * Follow getNext from this cell to reach the rest; null ends the chain.
     */
    Cell firstCell();
}
