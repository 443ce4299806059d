package graph.view;

/**
 * A realizer that keeps what it has worked out, such as its shape, between paints.
 */
public interface CacheHolder {
}
