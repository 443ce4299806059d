package app.pool;

/**
 * Gives what is sorted.
 */
public interface SortableSource {
}
