package core.data;

/**
 * What a wrapped sorter gives back.
 */
public interface SortResult {
}
