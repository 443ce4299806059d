package core.data;

/**
 * A node a wrapped sorter makes.
 */
public interface SortNode {
}
