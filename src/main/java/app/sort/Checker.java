package app.sort;

/**
 * Decides whether two nodes match; CacheHolder is one.
 */
interface Checker {
}
