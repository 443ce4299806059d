package app.layout2;

import app.geometry.Interval;
import app.geometry.IntervalList;

/**
 * Holds a mutable interval list alongside four fixed bounds that are set once in the constructor.
 */
public class Deduper {
    protected IntervalList intervals;
    protected final double mid;
    protected final double upper;
    protected final double lower;
    protected final double width;
    
    /**
     * Parameter order is lower, mid, upper, width, which differs from the field order, so callers
     * must match it.
     */
    public Deduper(
            final double lower, 
            final double mid, final double upper,
            final double width) {
        this.intervals = new IntervalList();
        this.upper = upper; this.mid = mid;
        this.lower = lower; this.width = width;
    }
    
    public void addInterval(final Interval interval) {
        intervals.add(interval);
    }
    
    public void removeInterval(final Interval interval) {
        intervals.remove(interval);
    }
    
    /**
     * Returns the live list rather than a copy, so callers' changes affect this instance.
     */
    public IntervalList getIntervals() { return intervals; }
    public double getCenter() { return lower + upper / 2.0; }
    public double getMidWidthHalf() { return mid + width / 2.0; }
    public double getLowerUpperHalfDiff() { return lower - upper / 2.0; }
    public double getMidMinusWidthHalf() { return mid - width / 2.0; }
    public double getMid() { return mid; }
    public double getLower() { return lower; }
    public double getUpper() { return upper; }
    public double getWidth() { return width; }
    public int intervalCount() { return intervals.size(); }
}
