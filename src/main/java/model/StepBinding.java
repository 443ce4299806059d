package model;

import search.core.SearchState;
import search.core.SearchStep;

/**
 * Holds a search step and its result; applying the binding applies the step.
 */
public class StepBinding {
    private SearchStep step;
    /**
     * Only stored; apply neither reads nor writes the result.
     */
    private SearchResult result;

    public void apply(SearchState state) {
        // Without a step, applying does nothing, so a binding can be applied before its step is
        // set.
        if (step != null) {
            step.apply(state);
        }
    }

    public SearchStep getStep() {
        return step;
    }

    public void setStep(SearchStep step) {
        this.step = step;
    }

    public SearchResult getResult() {
        return result;
    }

    public void setResult(SearchResult result) {
        this.result = result;
    }
}
