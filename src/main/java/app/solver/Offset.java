package app.solver;

/**
 * Takes the shifts a solver passes on.
 */
interface Offset {
  /**
   * Receives each shift the solver passes on, one call per shift.
   */
  void offsetBy(double amount);
}
