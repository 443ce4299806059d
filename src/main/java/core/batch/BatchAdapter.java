package core.batch;

/**
 * A source of data that connections are made over.
 */
public interface BatchAdapter {
}
