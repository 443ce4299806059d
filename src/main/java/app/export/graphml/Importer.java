package app.export.graphml;

import java.io.IOException;
import java.io.InputStream;

import app.export.graphml.io.GraphImporter;
import app.export.graphml.support.ParameterList;
import graph.view.ViewGraph;

/**
 * An input module: a new importer reads each graph, with the module's options copied onto it.
 * Mode 1 marks an input module, mode 0 an output module.
 */
public abstract class Importer {
    private final String id;
    private final String author;
    private final String description;
    private byte mode;
    private ParameterList parameters;
    private GraphImporter graphImporter;

    protected Importer(String id, String author, String description) {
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

    /**
     * Returns the options, made by createParameters on first use.
     */
    public ParameterList getParameters() {
        if (parameters == null) {
            parameters = createParameters();
        }
        return parameters;
    }

    protected ParameterList createParameters() {
        return new ParameterList(getId());
    }

    // Copies the options onto the importer before it reads; a module without options has none.
    protected void readParameters() {
    }

    /**
     * Returns the importer of the current read, as newImporter made it.
     */
    protected GraphImporter getGraphImporter() {
        return graphImporter;
    }

    protected abstract GraphImporter newImporter();

    public void read(ViewGraph graph, InputStream in) throws IOException {
        graphImporter = newImporter();
        readParameters();
        graphImporter.read(graph, in);
    }
}
