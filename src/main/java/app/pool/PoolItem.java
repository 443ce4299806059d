package app.pool;

/**
 * An item that a pool keeps while it is free.
 */
public interface PoolItem {
}
