package sorter;

/**
 * The direction of a sort.
 */
enum SortOrder {
    /**
     * EntryComparator sorts ascending for this and for anything not DESCENDING.
     */
    ASCENDING,
    DESCENDING
}
