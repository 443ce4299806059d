package core.geom;

import layout.geom.Bounds;

/**
 * Insets given as top, left, bottom and right.
 */
public class BoxInsets extends Bounds {
  public BoxInsets(double top, double left, double bottom, double right) {
    // Hands the values on in the same top, left, bottom, right order.
    super(top, left, bottom, right);
  }
}
