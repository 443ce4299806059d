/*
 * Declares a contract to test whether a layout box is handled and measure it.
 */
package app.layout;

public interface LayoutMeasurer {
  boolean accepts(LayoutBox layoutBox);
  double measure(LayoutBox layoutBox);
}
