package search.core;

/**
 * The state a search step looks at and changes.
 */
public interface SearchState {
}
