package core.eval;

import core.model.Cell;

/**
 * Rates cells: a cell is worth its value times the evaluator's weight.
 */
public class Evaluator {
    private final double weight;

    public Evaluator(double weight) {
        this.weight = weight;
    }

    public double evaluate(Cell cell) {
        // E.g. weight 0.5 and cell value 4 give 2.0.
        return weight * cell.getValue();
    }
}
