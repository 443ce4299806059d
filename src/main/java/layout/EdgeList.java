package layout;

import graph.base.CellList;
import graph.base.ListCell;

/**
 * A list of edges with a list cursor.
 */
public class EdgeList extends CellList {
    public ListCursor cursor() {
        // A snapshot of the edges as they are now.
        return new ListCursor(toArray());
    }

    /**
     * Removes the first cell that holds the value; false when there is none.
     */
    public boolean remove(Object value) {
        for (ListCell cell = firstCell(); cell != null; cell = cell.next()) {
            // Compares by identity, not equals, and removes only the first match.
            if (cell.getValue() == value) {
                removeCell(cell);
                return true;
            }
        }
        return false;
    }
}
