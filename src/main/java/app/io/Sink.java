package app.io;

/**
 * Takes the items that a source fills in.
 */
public interface Sink {
}
