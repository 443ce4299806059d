package core.key;

/**
 * A key of the sinks and dedupers; two keys are equal only when they are the same object.
 */
public class Key {
}
