package graph.base;

/**
 * Keeps the connections of a graph.
 */
public class ConnectionStore {
}
