package pool;

/**
 * A key of a block group.
 */
public interface Key {
}
