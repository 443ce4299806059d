package app.sort;

import core.model.Item;

/**
 * One step of a sort applied to an Item, taking two keys.
 */
public interface SortStep {
    void apply(Item item, Order order, Key key, Key otherKey);
}
