package geometry2;

/**
 * Builds the tree that reads a GML file into the graph of the given target.
 */
public interface Record {
}
