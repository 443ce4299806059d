package app.pool;

/**
 * Can be kept in a pool.
 */
public interface Poolable {
}
