package app.layout2;

import core.geometry.Bounds;
import core.graphics.Canvas;

/**
 * Grid whose cells are all PointCell instances, so pointCellAt's cast holds only while createCell
 * is not overridden to return another Cell type.
 */
public class Deduper extends CellGrid {
  public Deduper(double x, double y) {
    super(x, y);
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
