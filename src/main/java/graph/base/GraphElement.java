package graph.base;

/**
 * An element that a graph holds: a node or an edge.
 */
public interface GraphElement {
}
