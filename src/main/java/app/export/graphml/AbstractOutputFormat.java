/*
 * Links the output-module base class to a serial writer. Each write gets a new writer from
 * createWriter, and setOption sets the inherited flag.
 */
package app.export.graphml;

import app.io.Writers;
import graph.io.IOHandler;

/**
 * An output module that writes with a serial writer.
 */
public abstract class AbstractOutputFormat extends FileFormat {
    protected AbstractOutputFormat(String id, String author, String description) {
        super(id, author, description);
    }

    protected void setOption(boolean option) {
        setFlag(option);
    }

    protected IOHandler newInstance() {
        // The serial writer returned here serves as the IOHandler, so every write uses a new one.
        return createWriter();
    }

    protected abstract Writers.SerialWriter createWriter();
}
