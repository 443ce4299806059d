package core.batch;

/**
 * An entry of a batch.
 */
public interface Entry {
}
