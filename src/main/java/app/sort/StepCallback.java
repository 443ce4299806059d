package app.sort;

/**
 * Told when a batch updates or clears its steps; CacheHolder is one.
 */
interface StepCallback {
}
