package app.cell;

import java.util.Comparator;

import core.eval.Evaluator;
import core.model.Cell;
import core.model.CellEntry;

// Orders entries by descending value of their cells, as rated by the first cell's owner.
class CellComparator implements Comparator {
	public int compare(Object o1, Object o2)
	{
		Cell cell1 = ((CellEntry)o1).getCell();
		Cell cell2 = ((CellEntry)o2).getCell();
		Evaluator evaluator = (Evaluator)cell1.getOwner();
		// Scales the value difference by 100 and truncates, so differences under 0.01 compare as
		// equal; cell2 minus cell1 gives descending order.
		return (int)(100.0*(evaluator.evaluate(cell2)-evaluator.evaluate(cell1)));
	}

}
