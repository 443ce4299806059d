package core.util;

/**
 * A bucket of values that share a sort key.
 */
public interface Bucket {
}
