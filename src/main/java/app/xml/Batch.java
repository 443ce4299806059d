package app.xml;

/**
 * A batch that entries are inserted into.
 */
public interface Batch {
}
