package app.core;

/**
 * How a runner lays out: the level of detail, and whether compact and symmetric.
 */
public class RunnerOptions {
    private final Layout layout;
    private int level;
    private boolean compact;
    private boolean symmetric;

    /**
     * Bound to one layout for its whole life; the field cannot be changed.
     */
    public RunnerOptions(Layout layout) {
        this.layout = layout;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setSymmetric(boolean symmetric) {
        this.symmetric = symmetric;
    }
}
