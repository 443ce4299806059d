package app.sort;

/**
 * A stretch of an integrand; its segment, when it has one, gives its value and estimate.
 */
public interface Interval {
    /**
     * Callers must allow for a stretch that has no segment.
     */
    Segment simpson();
}
