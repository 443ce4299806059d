package lib.types;

/**
 * A key; two keys are equal only when they are the same object.
 */
public interface Key {
}
