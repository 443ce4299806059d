package app.export.graphml;

/**
 *  a input plug in for compressed GraphML files.
 */

public class ZipGraphMlInput extends GraphFormat {

    public ZipGraphMlInput() {
        super("ZipGraphMLInput",
			"[RW]",
			"Compressed GraphML Input");	
        setMode((byte) 1);
    }

    /**
     * Returns a new ZipGraphMlReader on every call; this reader choice sets this format apart.
     */
    protected GraphIo.Readers.GraphReader newInstance() {
        return new GraphIo.Readers.ZipGraphMlReader();
    }
}
