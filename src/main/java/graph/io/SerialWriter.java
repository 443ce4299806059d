package graph.io;

import app.export.graphml.io.GraphImporter;

/**
 * Reads a graph in a serial form: GraphML or YGF.
 */
public interface SerialWriter extends GraphImporter {
}
