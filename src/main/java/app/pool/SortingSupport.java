package app.pool;

/**
 * What sorting reads entries by.
 */
class SortingSupport {
    static class Keys {
        /**
         * Gives the sort key of an entry.
         */
        interface KeyResolver {
            /**
             * Called per entry; the keys it gives are what entries are ordered by.
             */
            SortKey sortKey(Deduper entry);
        }
    }
}
