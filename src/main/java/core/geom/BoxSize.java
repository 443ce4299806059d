/*
 * A width and height pair, passed unchanged to Size2D's constructor.
 */
package core.geom;

import layout.geom.Size2D;

public class BoxSize extends Size2D {
  public BoxSize(double width, double height) {
    super(width, height);
  }
}
