package app.pool;

/**
 * A key; two keys are equal only when they are the same object.
 */
public class Key {
}
