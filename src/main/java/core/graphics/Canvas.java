package core.graphics;

/**
 * A surface that is handed the points it visits.
 */
public interface Canvas {
  /**
   * Gets coordinates only, one call per point visited.
   */
  void visit(double x, double y);
}
