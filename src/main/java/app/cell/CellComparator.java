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
        // Each score is scaled by 100 and rounded before they are subtracted, so scores that round
        // to the same hundredth compare as equal and the order stays transitive; e.g. 0.250 and
        // 0.245 give 0.
        return (int) (Math.floor(100.0 * scorer.score(first) + 0.5)
                - Math.floor(100.0 * scorer.score(second) + 0.5));
    }

// Orders entries by descending value of their cells, as rated by the first cell's owner.
static class Descending implements Comparator {
	public int compare(Object o1, Object o2)
	{
		core.model.Cell cell1 = ((core.model.CellEntry)o1).getCell();
		core.model.Cell cell2 = ((core.model.CellEntry)o2).getCell();
		core.eval.Evaluator evaluator = (core.eval.Evaluator)cell1.getOwner();
		// Scales each value by 100 and rounds it, so values that round to the same hundredth
		// compare as equal; cell2 minus cell1 gives descending order.
		return (int)(Math.floor(100.0*evaluator.evaluate(cell2)+0.5)-Math.floor(100.0*evaluator.evaluate(cell1)+0.5));
	}

}
}
