package app.scoring;

import app.model.Cell;
import app.model.CellCursor;

/**
 * Scores a cell by the total weight of its items.
 */
public class CellScorer {
    public double score(Cell cell) {
        // An empty cell scores 0.0; weights add up with no scaling.
        double total = 0.0;
        for (CellCursor cursor = cell.cursor(); cursor.hasNext(); cursor.advance()) {
            total += cursor.nextItem().getWeight();
        }
        return total;
    }
}
