package app.sort;

import java.util.Comparator;

import common.data.BatchAdapter;
import common.data.LinkedNodeList;
import common.data.SortItem;

/**
 * Package-private contract for sorting strategies; every operation except reset takes the
 * BatchAdapter explicitly rather than holding one.
 */
interface Sorter {

    public boolean compare(
        BatchAdapter adapter,
        LinkedNodeList first,
        LinkedNodeList second
    );
    public void merge(
        BatchAdapter adapter,
        int[] first,
        int[] second
    );
    /**
     * Returns a raw Comparator, so callers get no compile-time element type.
     */
    public Comparator comparator(
        BatchAdapter adapter,
        SortItem[] items,
        int[] indices
    );
    public void sortAll(
        BatchAdapter adapter, Segment segment,
        boolean node
    );
    public void insert(
        BatchAdapter adapter,
        Segment segment,
        boolean node
    );
    public void swap(
        BatchAdapter adapter,
        Pool pool,
        Segment segment
    );
    /**
     * Takes no adapter, unlike the other operations.
     */
    public void reset();
}
