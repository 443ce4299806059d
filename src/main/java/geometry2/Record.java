package geometry2;

import io.BufferedStringWriter;

/**
 * Builds the tree that reads a GML file into the graph of the given target.
 */
public interface Record {
    Tree.Node create(BufferedStringWriter writer);
}
