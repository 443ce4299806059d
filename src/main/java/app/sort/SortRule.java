package app.sort;

/**
 * A rule a sort keeps; CacheHolder is one.
 */
interface SortRule {
}
