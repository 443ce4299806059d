package app.solver;

/**
 * An entry of a solver row; a NaN weight marks an entry that shifts leave alone.
 */
class ActionStepC {
  /**
   * NaN is unequal even to itself, so test it with Double.isNaN.
   */
  double weight;
}
