package app.export.graphml;

import app.geometry2.RootFinder;

/**
 * a input plug in for GML over XML files 
 */

public class XmlGmlInput extends GraphFormat {

    public XmlGmlInput() {
        // The second argument is "[SM]" here, unlike the "[RW]" of the other inputs.
        super("XGMLInput", "[SM]", "GML over XML IO");
        setMode((byte) 1);
        RootFinder r= new RootFinder();
    }

    /**
     * Each call builds a new XgmlReader.
     */
    protected GraphIo.Readers.GraphReader newInstance() {
        return new GraphIo.Readers.XgmlReader();
    }
}
