package app.export.graphml;

import java.io.IOException;
import java.io.InputStream;

import app.export.graphml.io.GraphImporter;
import app.export.graphml.support.ParameterList;
import graph.view.ViewGraph;

/**
 * An input module: a new importer reads each graph, with the module's options copied onto it.
 */
public abstract class Importer extends IoModule {
    private ParameterList parameters;
    private GraphImporter graphImporter;

    protected Importer(String id, String author, String description) {
        super(id, author, description);
    }

    /**
     * Returns the options, made by createParameters on first use.
     */
    public ParameterList getParameters() {
        // The list is made on the first call only. Later calls return the same list, so changes to
        // it last.
        if (parameters == null) {
            parameters = createParameters();
        }
        return parameters;
    }

    /**
     * By default this is an empty list named by the module id.
     */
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

    /**
     * Each read gets a fresh importer, and the options are copied onto it before it reads. Options
     * changed between reads apply to the next read.
     */
    public void read(ViewGraph graph, InputStream in) throws IOException {
        graphImporter = newImporter();
        readParameters();
        graphImporter.read(graph, in);
    }
}
