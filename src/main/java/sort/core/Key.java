package sort.core;

/**
 * The key that a sorter and a ranker take.
 */
public interface Key {
}
