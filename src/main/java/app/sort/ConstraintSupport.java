package app.sort;

/**
 * Supplies the order that sequence constraints give; CacheHolder is one.
 */
interface ConstraintSupport {
}
