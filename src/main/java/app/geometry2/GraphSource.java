package app.geometry2;

/**
 * Builds the tree that reads the graph of a record.
 */
public interface GraphSource {
}
