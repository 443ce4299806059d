package app.layout2;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.graphics.Canvas;

/**
 * A cell at x, y of the given size that also keeps the exact points each canvas was added at.
 */
public class PointCell extends Cell {
  private final double x;
  private final double y;
  private final double width;
  private final double height;
  private final Map<Canvas, List<Point2D>> points = new HashMap<>();

  public PointCell(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public void addPoint(Canvas canvas, double px, double py) {
    // This keeps each canvas in the cell's list only once.
    if (!canvases.contains(canvas)) {
      add(canvas);
    }
    // Each canvas keeps every point it was added at, in order, and repeats stay.
    points.computeIfAbsent(canvas, c -> new ArrayList<>()).add(new Point2D.Double(px, py));
  }

  // Hands the point to the canvas when the canvas was added at exactly that point.
  public void visitPoint(Canvas canvas, double px, double py) {
    List<Point2D> list = points.get(canvas);
    // The match uses exact double equality, so a point that differs only by rounding is not
    // visited.
    if (list != null && list.contains(new Point2D.Double(px, py))) {
      canvas.visit(px, py);
    }
  }
}
