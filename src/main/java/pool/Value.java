package pool;

/**
 * The value a key resolves to.
 */
public interface Value {
}
