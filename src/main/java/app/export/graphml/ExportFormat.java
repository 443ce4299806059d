/*
 * Makes a subclass's serial writer serve as this input module's importer, by returning
 * createWriter from newImporter.
 */
package app.export.graphml;

import app.export.graphml.io.GraphImporter;
import graph.io.SerialWriter;

/**
 * An input module that reads a serial form.
 */
public abstract class ExportFormat extends Importer {
    protected ExportFormat(String id, String author, String description) {
        super(id, author, description);
    }

    protected GraphImporter newImporter() {
        // The serial writer type must also be a GraphImporter, since it is returned as one.
        return createWriter();
    }

    protected abstract SerialWriter createWriter();
}
