package sorting;

/**
 * The graph nodes that sorters work on: the same nodes and pairs as the orders'.
 */
public class Graph extends order.Graph {
}
