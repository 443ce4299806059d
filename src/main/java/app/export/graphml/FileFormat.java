package app.export.graphml;

import java.io.IOException;
import java.io.OutputStream;

import graph.io.IOHandler;
import graph.view.ViewGraph;

/**
 * An output module: a new handler writes each graph. Mode 0 marks an output module.
 */
public abstract class FileFormat {
    private final String id;
    private final String author;
    private final String description;
    private byte mode;
    private boolean flag = true;

    protected FileFormat(String id, String author, String description) {
        this.id = id;
        this.author = author;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public byte getMode() {
        return mode;
    }

    protected void setMode(byte mode) {
        this.mode = mode;
    }

    public boolean getFlag() {
        return flag;
    }

    protected void setFlag(boolean flag) {
        this.flag = flag;
    }

    protected abstract IOHandler newInstance();

    public void write(ViewGraph graph, OutputStream out) throws IOException {
        newInstance().write(graph, out);
    }
}
