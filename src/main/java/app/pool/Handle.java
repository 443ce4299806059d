package app.pool;

/**
 * A tag of a handle pool.
 */
public interface Handle {
}
