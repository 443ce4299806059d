package app.pool;

/**
 * The ranks an entry is sorted by, the primary first.
 */
interface SortKey {
    double primaryRank();

    /**
     * Decides the order only between entries whose primary ranks are equal.
     */
    double secondaryRank();
}
