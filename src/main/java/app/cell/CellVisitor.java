/*
 * Declares a single callback that receives an evaluator and a cell together.
 */
package app.cell;

import core.eval.Evaluator;
import core.model.Cell;

public interface CellVisitor {
	void visit(Evaluator evaluator, Cell cell);
}
