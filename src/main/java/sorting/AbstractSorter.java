package sorting;

/**
 * Base of the sorters that order entries by key.
 */
public abstract class AbstractSorter {
}
