package graph.io;

import java.io.IOException;
import java.io.OutputStream;

import graph.view.ViewGraph;

/**
 * Writes a graph to a stream; the stream is left open.
 */
public interface IOHandler {
    /**
     * The caller owns out; an implementation may wrap it but must leave it open.
     */
    void write(ViewGraph graph, OutputStream out) throws IOException;
}
