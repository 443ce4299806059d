/*
 * GML input format; its factory method builds a new GmlReader on every call.
 */
package app.export.graphml;

/**
 *  a input plug in for GML-files.
 */

public class GmlInput extends GraphFormat {

    public GmlInput() {
        super("GMLInput", "[RW]", "GML IO");
        setMode((byte) 1);
    }

    protected GraphIo.Readers.GraphReader newInstance() {
        // Each call gets its own reader, so no reader instance is shared.
        return new GraphIo.Readers.GmlReader();
    }
}
