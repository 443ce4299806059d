package app.export.graphml.io;

import java.io.IOException;
import java.io.InputStream;

import graph.view.ViewGraph;

/**
 * Reads a graph from a stream into the given graph.
 */
public interface GraphImporter {
    /**
     * Adds what it reads to the graph passed in rather than returning a new one.
     */
    void read(ViewGraph graph, InputStream in) throws IOException;
}
