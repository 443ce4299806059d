package core.batch;

/**
 * Holds batches.
 */
public interface BatchContainer {
}
