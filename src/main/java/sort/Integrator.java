package sort;

/**
 * Sums the values of a sort node.
 */
class Integrator {
}
