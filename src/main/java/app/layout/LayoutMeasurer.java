package app.layout;

/**
 * Pairs a test of whether a box is handled with a numeric measurement of it.
 */
public interface LayoutMeasurer {
  boolean accepts(LayoutBox p0);
  double measure(LayoutBox p0);
}
