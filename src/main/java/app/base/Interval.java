package app.base;

/**
 * An interval of the real line, from its lower to its upper end.
 */
public class Interval {
    private final double from;
    private final double to;

    /**
     * The two ends are not checked, so a pair with from above to is kept as given.
     */
    public Interval(double from, double to) {
        this.from = from;
        this.to = to;
    }

    public double getFrom() {
        return from;
    }

    public double getTo() {
        return to;
    }
}
