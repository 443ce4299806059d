package layout.grid;

import table.model.Column;

/**
 * Gives the target position of each column, as a fraction of the grid's width.
 */
public interface LayoutContext {
    /**
     * 0.5, for example, puts the column halfway across the grid's width.
     */
    double getFraction(Column column);
}
