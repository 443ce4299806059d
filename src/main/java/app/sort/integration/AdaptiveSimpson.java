package app.sort.integration;

import core.math.Interval;

public class AdaptiveSimpson implements Integrand {

    /**
     * Both limits are per-instance and have no setters, so every instance starts with depth 800
     * and 32000 evaluations.
     */
    private int maxDepth = 800, maxEvaluations = 32000;
    private static final int sampleCount = 2_520;
    private boolean valid;
    private double lowerBound = 0, ratio = 0;
    private boolean active = true, strict = true;
    private boolean ready = true;
    /**
     * Long.MAX_VALUE as the default deadline is the largest long, so no earlier deadline applies
     * until setDeadline is called.
     */
    private long deadline = Long.MAX_VALUE;

    public static final int DEFAULT_LEVEL = 1;

    /**
     * Starts at 0 rather than DEFAULT_LEVEL, and setLevel accepts any int without a range check.
     */
    private int level = 0;
    private boolean cached = false;

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    boolean isStrict() {
        return strict;
    }

    void setStrict(boolean strict) {
        this.strict = strict;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    /** Accepts only ratios within [0, 1]. */
    public void setRatio(double ratio) {
        // Both bounds are inclusive, so 0 and 1 are accepted; NaN fails both comparisons and is
        // stored unchanged.
        if (ratio < 0 || ratio > 1)
            throw new IllegalArgumentException();

        this.ratio = ratio;
    }

    public double getRatio() {
        return ratio;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    // True when the term's bounds are zero at the interval and its kind there is 1.
    private static boolean bracketsRoot(Term integrand, Interval interval) {
        // The cast throws ClassCastException when the term's value is not a Bounds, and && skips
        // sideOf whenever the bounds are nonzero.
        return ((Bounds) integrand.getValue()).valueAt(interval) == 0 &&
                integrand.sideOf(interval).kind() == 1;
    }

    // True when the term's kind at the interval is 12 or 13.
    private static boolean isDegenerate(Term integrand, Interval interval) {
        var degenerate = integrand.sideOf(interval).kind();

        return degenerate == 12 || degenerate == 13;
    }
}
