/*
 * Writes a node through a new element carrying a Slot: first an optional graphml Table child, then
 * the base writer's output with the context's enabled flag off.
 */
package xml.graphml;

import xml.XmlWriter;
import org.w3c.dom.Node;

import app.output.WriteException;
import app.xml.layout.Slot;

public class RowInsetsWriter extends BaseWriter {
    
    public void write(Context ctx, Node node, XmlWriter.Writer out)
    throws WriteException {
        XmlWriter.Element element = new XmlWriter.Element(out);
        element.register(Slot.class, new Slot());
        // Any Context that is not a GraphContext fails here with ClassCastException.
        GraphContext graphContext = (GraphContext) ctx;
        // Table
        Node tableNode = XmlWriter.Nodes.findChild(node, "Table", 
            "http://www.yworks.com/xml/graphml");
        if(tableNode != null) {
            write(graphContext, tableNode, element);
        }
        // switch the flag off while the base writer runs, then restore it
        boolean wasEnabled = graphContext.isEnabled();
        if(wasEnabled) {
            graphContext.setEnabled(false);
        }
        super.write(ctx, node, element);
        // A context that started disabled stays disabled.
        if(wasEnabled) {
            graphContext.setEnabled(true);
        }
    }


}
