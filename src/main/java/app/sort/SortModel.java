package app.sort;

/**
 * The groups of a sort, and how many keys their items use.
 */
interface SortModel {
    int keyCount();

    int groupCount();

    /**
     * Groups are read by index, and groupCount() gives how many there are.
     */
    Group group(int index);
}
