package app.sort;

/**
 * Estimates values along a chain of nodes.
 */
public interface EulerNewton {
}
