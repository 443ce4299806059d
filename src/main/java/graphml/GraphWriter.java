/*
 * Writes a creator attribute and a version attribute onto the element currently open in the
 * output, then, if a delegate writer is set, wraps that delegate's output in a graph element.
 */
package graphml;

import java.io.IOException;

public class GraphWriter
        implements ObjectWriter {
    private ObjectWriter target;
    
    public GraphWriter()
    {
        this(null);
    }
    
    public GraphWriter(final ObjectWriter graphImplementation) {
        super();
        this.target = graphImplementation;
    }
    
    public void write(final Object object,
            final XmlOutput out)
            throws IOException {
        // The attributes are written before the graph start element, so they land on the enclosing
        // element rather than on graph.
        out.writeAttribute("Creator",
                "yFiles");
        out.writeAttribute("Version",
                common.info.Version.getVersion());
        
        // The graph element is only written when a target writer is set
        if (target != null) {
            out.writeStartElement("graph");
            target.write(object,
                    out);
            // Ends graph only after the delegate returns, so everything it wrote stays nested
            // inside.
            out.writeEndElement();
        }
    }
    
    public ObjectWriter getTarget() {
        return target;
    }
    
    public void setTarget(final ObjectWriter target) {
        this.target = target;
    }
}
