package app.layout2;

import app.geometry.Interval;
import app.geometry.IntervalList;
import core.geometry.Bounds;
import core.graphics.Canvas;

/**
 * Grid whose cells are all PointCell instances, so pointCellAt's cast holds only while createCell
 * is not overridden to return another Cell type.
 *
 * Holds a mutable interval list alongside four fixed bounds that are set once in either constructor.
 */
public class Deduper extends CellGrid {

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
    public double getCenter() { return (lower + upper) / 2.0; }
    public double getMidWidthHalf() { return mid + width / 2.0; }
    public double getLowerUpperHalfDiff() { return lower - upper / 2.0; }
    public double getMidMinusWidthHalf() { return mid - width / 2.0; }
    public double getMid() { return mid; }
    public double getLower() { return lower; }
    public double getUpper() { return upper; }
    public double getWidth() { return width; }
    public int intervalCount() { return intervals.size(); }

  public Deduper(double x, double y) {
    super(x, y);
    // A point grid has no band: no intervals and all four bounds at zero.
    this.intervals = new IntervalList();
    this.lower = 0.0; this.mid = 0.0;
    this.upper = 0.0; this.width = 0.0;
  }

  public void visitCenter(Canvas canvas, Bounds bounds) {
    visitAt(canvas, bounds.getX() + bounds.getWidth() / 2.0, bounds.getY() + bounds.getHeight() / 2.0);
  }

  public void addCenter(Canvas canvas, Bounds bounds) {
    // Adds the canvas to the cell holding the box's center, e.g. x=10, width=4 gives 12.
    cellAt(bounds.getX() + bounds.getWidth() / 2.0, bounds.getY() + bounds.getHeight() / 2.0).add(canvas);
  }

  public void addAt(Canvas canvas, double x, double y) {
    // Looks up the cell and stores the exact point in one step.
    pointCellAt(x, y).addPoint(canvas, x, y);
  }

  public void visitAt(Canvas canvas, double x, double y) {
    pointCellAt(x, y).visitPoint(canvas, x, y);
  }

  public PointCell pointCellAt(double x, double y) {
    return (PointCell) cellAt(x, y);
  }

  // Cells of this grid are point cells sized by the grid's cell dimensions.
  protected Cell createCell(double x, double y) {
    return new PointCell(x, y, cellWidth, cellHeight);
  }
}
