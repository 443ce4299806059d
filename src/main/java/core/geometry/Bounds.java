package core.geometry;

import graph.geom.Rect;

/**
 * A rectangle given by its top left corner and its size.
 */
public class Bounds extends Rect {
  public Bounds(double x, double y, double width, double height) {
    // Hands x, y, width and height on unchanged to Rect.
    super(x, y, width, height);
  }
}
