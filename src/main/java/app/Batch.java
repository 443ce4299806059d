package app;

/**
 * A batch of items.
 */
public interface Batch {
}
