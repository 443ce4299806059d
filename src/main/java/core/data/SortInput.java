package core.data;

/**
 * What a wrapped sorter sorts.
 */
public interface SortInput {
}
