package app.pool;

/**
 * Keeps its parts apart.
 */
public interface Separable {
}
