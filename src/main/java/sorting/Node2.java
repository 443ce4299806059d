package sorting;

/**
 * Orders nodes by the index of the graph node they stand for.
 */
public class Node2 extends order.NodeComparator {
}
