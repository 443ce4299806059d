package app.cache;

/**
 * An entry of a batch a list sorter holds.
 */
public interface BatchEntry {
}
