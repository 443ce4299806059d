package app.sort;

import core.model.SortContext;

/**
 * Package-private, so only types in app.sort can implement or call this contract.
 */
interface Sorter {
    /**
     * The only key/order variant with no SortBuffer parameter.
     */
    void sort(SortContext context,
            SortKey key,
            SortOrder order);

    /**
     * Takes the same parameters as mergeBuffered, so a caller can switch between the two without
     * changing its arguments.
     */
    void sortBuffered(SortContext context,
            KeyArray keys,
            IndexArray indices,
            SortBuffer buffer,
            core.data.Segment segment,
            core.data.Partition partition);

    void mergeBuffered(SortContext context,
            KeyArray keys,
            IndexArray indices,
            SortBuffer buffer,
            core.data.Segment segment,
            core.data.Partition partition);

    /**
     * The key/order variants below share one signature and differ only in name.
     */
    void sortStable(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);

    void sortUnstable(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);

    void sortPartial(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);

    void merge(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);

    void sortReversed(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);

    void sortWithBuffer(SortContext context,
            SortKey key,
            SortOrder order,
            SortBuffer buffer);
}
