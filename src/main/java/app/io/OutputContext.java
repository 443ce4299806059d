package app.io;

/**
 * What the write of one item runs with.
 */
public interface OutputContext {
}
