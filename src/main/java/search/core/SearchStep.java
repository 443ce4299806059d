/*
 * Declares a search step: canApply tests a state, and apply changes it.
 */
package search.core;

public interface SearchStep {
    boolean canApply(SearchState state);

    void apply(SearchState state);
}
