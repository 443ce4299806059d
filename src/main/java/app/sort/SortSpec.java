package app.sort;

/**
 * The entries of a sort, and how many keys their cells use.
 */
interface SortSpec {
    int keyCount();

    int entryCount();

    /**
     * Entries are read by index, and entryCount() gives how many there are.
     */
    SortEntry getEntry(int index);
}
