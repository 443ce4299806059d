package app.layout;

import search.core.SearchState;
import search.core.SearchStep;

/**
 * The step bound when none is given: it accepts every state and leaves it as it is.
 */
public class DefaultSearchStep implements SearchStep {
    /**
     * Refuses only a null state; every other state is accepted unchanged.
     */
    public boolean canApply(SearchState state) {
        return state != null;
    }

    public void apply(SearchState state) {
        // nothing to change: this step only keeps the binding filled
    }
}
