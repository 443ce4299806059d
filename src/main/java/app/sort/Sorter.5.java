package app.sort;

import core.model.Item;
import core.util.Range;

/**
 * Sorting contract over an Item; implementations decide how the range, rank and reset relate.
 */
public interface Sorter {
    void sortRange(Item item, Key key, Order order);
    double rank(Item item, Criterion criterion, Order order, Range range, Range secondRange);
    void reset(Item item, Key key, Order order);
}
