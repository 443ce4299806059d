package app.graph;

/**
 * What a search for a node runs in.
 */
public interface SearchContext {
}
