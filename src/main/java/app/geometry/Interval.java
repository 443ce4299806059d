package app.geometry;

/**
 * A closed interval from min to max.
 */
public class Interval {
  private final double min;
  private final double max;

  /**
   * Both bounds are stored as given, and their order is not checked.
   */
  public Interval(double min, double max) {
    this.min = min;
    this.max = max;
  }
}
