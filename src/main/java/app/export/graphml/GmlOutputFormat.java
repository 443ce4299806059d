/*
 * Output format that supplies its base class with GML writers.
 */
package app.export.graphml;

import app.io.Writers;

public class GmlOutputFormat extends AbstractOutputFormat {
    
    public GmlOutputFormat() {
        super("GMLOutput", "yWorks", "GML IO");
        setMode((byte) 0);
        setOption(false);
    }
    
    protected Writers.SerialWriter createWriter() {
        // Each call builds a new writer, so calls share no writer instance.
        return new Writers.GmlWriter();
    }
}
