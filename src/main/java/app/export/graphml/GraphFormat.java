package app.export.graphml;

import app.export.graphml.io.GraphImporter;

/**
 * An input module that reads with a graph reader.
 */
public abstract class GraphFormat extends Importer {
    protected GraphFormat(String id, String author, String description) {
        super(id, author, description);
    }

    protected GraphImporter newImporter() {
        // Each read gets a new graph reader, so no reader is shared between reads.
        return newInstance();
    }

    protected abstract GraphIo.Readers.GraphReader newInstance();
}
