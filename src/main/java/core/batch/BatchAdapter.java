package core.batch;

/**
 * Adapts the items of a batch.
 */
public interface BatchAdapter {
}
