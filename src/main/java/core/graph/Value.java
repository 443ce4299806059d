package core.graph;

/**
 * A value held in a graph context.
 */
public interface Value {
}
