/*
 * Output format that supplies GraphML writers and declares four option-key strings, each equal to
 * its own constant name.
 */
package app.export.graphml;

import app.io.Writers;

public class GraphMlOutputFormat extends AbstractOutputFormat {
    
    public final static String WRITE_DTD = "WRITE_DTD";
    public final static String WRITE_XML_SCHEMA = "WRITE_XML_SCHEMA";
    public final static String IGNORE_GRAPHICS = "IGNORE_GRAPHICS";
    public final static String WRITE_EMBEDDED_RESOURCES = "WRITE_EMBEDDED_RESOURCES";
    
    public GraphMlOutputFormat() {
        super("GraphMLOutput", "[ME]", "GraphML Export");
        // Unlike the GML and YGF formats, this constructor does not call setOption.
        setMode((byte) 0);
    }
    
    protected Writers.SerialWriter createWriter() {
        return new Writers.GraphMlWriter();
    }
}
