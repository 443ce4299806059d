package app.geometry;

/**
 * The range an integrand is sampled over.
 */
public class Range extends Interval {
    /**
     * An interval under another name, with no added fields or checks.
     */
    public Range(double min, double max) {
        super(min, max);
    }
}
