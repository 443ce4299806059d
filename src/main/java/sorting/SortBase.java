package sorting;

/**
 * Base of the node sorters.
 */
public abstract class SortBase {
}
