package core.keys;

/**
 * A key that a source binds values to.
 */
public interface Key {
}
