package search.core;

/**
 * A search step that may run behind a parent step.
 */
public abstract class BacktrackSearch implements SearchStep {
    private SearchStep parent;

    /**
     * Null until setParent is called, and again after setting null.
     */
    public SearchStep getParent() {
        return parent;
    }

    public void setParent(SearchStep parent) {
        this.parent = parent;
    }
}
