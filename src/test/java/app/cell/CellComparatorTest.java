/*
 * Checks that CellComparator orders CellHolders by the score of their cell's items, returning the
 * difference in hundredths. Scores that round to the same hundredth tie, and ties stay consistent
 * across small steps. Arguments that hold no cell cause a ClassCastException. Descending orders
 * CellEntries by rating, highest first.
 */
package app.cell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import app.model.Cell;
import app.model.CellHolder;
import app.model.Item;
import app.scoring.CellScorer;
import core.eval.Evaluator;
import core.model.CellEntry;
import org.junit.jupiter.api.Test;

class CellComparatorTest {
    private final CellScorer scorer = new CellScorer();

    private CellHolder holder(double... weights) {
        Cell cell = new Cell(scorer);
        for (double weight : weights) {
            cell.add(new Item(weight));
        }
        return new CellHolder(cell);
    }

    @Test
    void ordersHoldersByAscendingScoreOfTheirItems() {
        CellComparator comparator = new CellComparator();

        // Results are in hundredths: 25 for the pair of 0.25 items against one 0.25 item, and −25
        // for 0.25 against 0.5.
        assertEquals(25, comparator.compare(holder(0.25, 0.25), holder(0.25)));
        assertEquals(-25, comparator.compare(holder(0.25), holder(0.5)));
    }

    @Test
    void scoresRoundingToTheSameHundredthTie() {
        // 0.250 and 0.245 count as equal, so the result is 0.
        assertEquals(0, new CellComparator().compare(holder(0.250), holder(0.245)));
    }

    @Test
    void keepsTiesTransitiveAcrossStepsBelowAHundredth() {
        CellComparator comparator = new CellComparator();
        CellHolder low = holder(0.0);
        CellHolder middle = holder(0.006);
        CellHolder high = holder(0.012);

        // middle and high tie, so low must compare to high exactly as it compares to middle.
        assertEquals(0, comparator.compare(middle, high));
        assertEquals(comparator.compare(low, high), comparator.compare(low, middle));
    }

    @Test
    void rejectsArgumentsThatHoldNoCell() {
        // A String holds no cell, so the cast inside compare fails.
        assertThrows(ClassCastException.class, () -> new CellComparator().compare("a", holder(0.1)));
    }

    @Test
    void descendingOrdersEntriesByTheFirstOwnersRating() {
        Evaluator evaluator = new Evaluator(2.0);
        CellEntry high = new CellEntry(new core.model.Cell(evaluator, 0.375));
        CellEntry low = new CellEntry(new core.model.Cell(evaluator, 0.125));

        // The higher-rated entry sorts first, so high against low is negative, and swapping the
        // arguments only flips the sign of 50.
        assertEquals(-50, new CellComparator.Descending().compare(high, low));
        assertEquals(50, new CellComparator.Descending().compare(low, high));
    }
}
