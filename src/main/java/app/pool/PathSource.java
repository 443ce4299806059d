package app.pool;

/**
 * Gives the points of paths.
 */
public interface PathSource {
}
