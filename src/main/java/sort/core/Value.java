package sort.core;

/**
 * The value that a sorter and a ranker take.
 */
public interface Value {
}
