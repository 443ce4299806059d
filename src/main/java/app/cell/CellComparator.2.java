package app.cell;

import java.util.Comparator;

import app.model.Cell;
import app.model.CellHolder;
import app.scoring.CellScorer;

/**
 * Raw Comparator; both arguments must be CellHolder instances or compare throws
 * ClassCastException.
 */
public class CellComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        Cell first = ((CellHolder) a).getCell();
        Cell second = ((CellHolder) b).getCell();
        // Both cells are scored with the scorer taken from the first one
        CellScorer scorer = (CellScorer) first.getScorer();
        // Score difference is scaled by 100 then truncated, so differences under 0.01 compare as
        // equal; e.g. 0.005 gives 0.
        return (int) (100.0
                * (scorer.score(first)
                - scorer.score(second)));
    }

}
