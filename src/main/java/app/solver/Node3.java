package app.solver;

/**
 * A constraint of the solver, with the scale it applies.
 */
class Node3 {
  /**
   * Factor the constraint applies; 0.0 until set.
   */
  double scale;
}
