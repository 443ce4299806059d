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

// Orders entries by descending value of their cells, as rated by the first cell's owner.
static class Descending implements Comparator {
	public int compare(Object o1, Object o2)
	{
		core.model.Cell cell1 = ((core.model.CellEntry)o1).getCell();
		core.model.Cell cell2 = ((core.model.CellEntry)o2).getCell();
		core.eval.Evaluator evaluator = (core.eval.Evaluator)cell1.getOwner();
		// Scales the value difference by 100 and truncates, so differences under 0.01 compare as
		// equal; cell2 minus cell1 gives descending order.
		return (int)(100.0*(evaluator.evaluate(cell2)-evaluator.evaluate(cell1)));
	}

}
}
