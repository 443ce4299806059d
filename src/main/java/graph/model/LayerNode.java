package graph.model;

/**
 * A node that stands in a layer.
 */
public interface LayerNode {
}
