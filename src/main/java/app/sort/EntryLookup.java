package app.sort;

import core.model.Item;
import core.style.Attribute;

/**
 * Finds the attribute of an item, or null.
 */
interface EntryLookup {
    /**
     * Null when the item has no attribute, so callers must check.
     */
    Attribute lookup(Item item);
}
