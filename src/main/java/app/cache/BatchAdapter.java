package app.cache;

/**
 * Adapts batches for a list sorter.
 */
public interface BatchAdapter {
}
