package core.model;

/**
 * An interval to integrate over, with the value found for it.
 */
public class Segment {
    private final double start;
    private final double end;
    /**
     * Stays 0 until setResult stores the value found for the interval.
     */
    private double result;

    /**
     * Start and end are kept as given; their order is not checked.
     */
    public Segment(double start, double end) {
        this.start = start;
        this.end = end;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public double getResult() {
        return result;
    }

    public void setResult(double result) {
        this.result = result;
    }
}
