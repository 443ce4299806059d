package graph.model;

/**
 * A layer that group nodes are put in.
 */
public interface Layer {
}
