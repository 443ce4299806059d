package app.pool;

/**
 * Gives the solution of its last run.
 */
public interface Solver {
}
