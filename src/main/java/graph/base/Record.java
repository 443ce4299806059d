package graph.base;

/**
 * A node as the graph readers hand it on: every node of a graph is a record.
 */
public interface Record {
}
