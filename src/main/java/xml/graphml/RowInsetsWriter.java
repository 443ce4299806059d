package xml.graphml;

import xml.XmlWriter;
import org.w3c.dom.Node;

import app.output.WriteException;
import app.xml.layout.Slot;

public class RowInsetsWriter extends BaseWriter {
    
    public void write(Context cnt, Node value, XmlWriter.Writer wrt)
    throws WriteException {
        XmlWriter.Element el = new XmlWriter.Element(wrt);
        el.register(Slot.class, new Slot());
        // Any context that is not a GraphContext throws ClassCastException.
        GraphContext graphCnt = (GraphContext) cnt;
        // Table
        Node tableNode = XmlWriter.Nodes.findChild(value, "Table", 
            "http://www.yworks.com/xml/graphml");
        if(tableNode != null) {
            // The Table is written before the flag is switched off.
            write(graphCnt, tableNode, el);
        }
        // switch the flag off while the base writer runs, then restore it
        boolean write = graphCnt.isEnabled();
        if(write) {
            graphCnt.setEnabled(false);
        }
        super.write(cnt, value, el);
        // Re-enabled only if it was on before, so a context that came in disabled stays disabled.
        if(write) {
            graphCnt.setEnabled(true);
        }
    }


}
