package app.layout3;

/**
 * Bound to the bend delete mode that made it.
 */
class Node2 {
  /**
   * The mode is fixed at creation and read directly within the package.
   */
  final BendDeleteMode mode;

  Node2(BendDeleteMode mode) {
    this.mode = mode;
  }
}
