package app.sort;

/**
 * Follows a cache of batch steps; CacheHolder is one.
 */
interface CacheListener {
}
