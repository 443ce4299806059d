/*
 * Holds sorting state as package-private fields, extending Deduper without adding any methods.
 */
package app.sort;

import java.util.ArrayList;

import app.cache.BatchAdapter;
import app.cache.BatchEntry;
import app.order.Ordering;

class ListSorter extends Deduper {
    Ordering ordering;
    SortRange range;
    BatchEntry entry;
    ArrayList items;
    BatchAdapter adapter;
    /**
     * Every new instance starts with this flag already set to true.
     */
    boolean initialized = true;
}
