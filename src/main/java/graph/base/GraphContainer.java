package graph.base;

/**
 * What holds graph elements while a graph is read: a graph.
 */
public interface GraphContainer {
}
