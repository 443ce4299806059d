/*
 * Writes a graph by asking the subclass for a new handler on each write call and passing it the
 * graph and stream. It also keeps a flag, true by default, that subclasses set through setFlag.
 */
package app.export.graphml;

import java.io.IOException;
import java.io.OutputStream;

import graph.io.IOHandler;
import graph.view.ViewGraph;

/**
 * An output module: a new handler writes each graph.
 */
public abstract class FileFormat extends IoModule {
    private boolean flag = true;

    protected FileFormat(String id, String author, String description) {
        super(id, author, description);
    }

    protected void setFlag(boolean flag) {
        this.flag = flag;
    }

    protected abstract IOHandler newInstance();

    public void write(ViewGraph graph, OutputStream out) throws IOException {
        // A new handler is made for every write, so no state carries over from one write to the
        // next.
        newInstance().write(graph, out);
    }
}
