package sorting;

/**
 * The settings of a builder of constraint graphs: whether it builds at all, and whether its next
 * build starts from scratch.
 */
public class ConstraintGraphBuilder {
    private boolean enabled;
    private boolean fromScratch;

    public void reset(boolean fromScratch) {
        this.fromScratch = fromScratch;
    }

    public boolean isFromScratch() {
        return fromScratch;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
