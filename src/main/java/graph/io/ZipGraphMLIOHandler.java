/*
 * Writes a graph as GraphML through a gzip stream layered on the caller's stream.
 */
package graph.io;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import app.io.Writers;
import graph.view.ViewGraph;

/**
 * Writes a graph as GraphML compressed with gzip.
 */
public class ZipGraphMLIOHandler implements IOHandler {
    public void write(ViewGraph graph, OutputStream out) throws IOException {
        GZIPOutputStream zip = new GZIPOutputStream(out);
        new Writers.GraphMlWriter().write(graph, zip);
        // finish writes the gzip trailer but leaves out open.
        zip.finish();
    }
}
