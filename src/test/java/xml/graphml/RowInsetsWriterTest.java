/*
 * Checks that RowInsetsWriter writes a node's y:Table element into the output ahead of the node
 * itself. The rest of the node follows without the table, and the write context ends up enabled.
 */
package xml.graphml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.output.XmlWriter;
import app.xml.Xml;

class RowInsetsWriterTest {

    @Test
    void writesTheTableOfANodeAheadOfTheNode() throws Exception {
        // The node has a data child and a table, and only the data child should stay inside the
        // written node.
        Element node = Xml.parse("<node xmlns:y='" + Xml.Y + "' id='n0'><data key='d0'>x</data>"
                + "<y:Table><y:Rows/></y:Table></node>");
        XmlWriter output = new XmlWriter();
        output.writeStartElement("graph", null);
        GraphContext context = new GraphContext();
        // The nested writer class from the xml package wraps the app.output XmlWriter.
        new RowInsetsWriter().write(context, node, new xml.XmlWriter.Writer(output));

        Element graph = output.getDocument().getDocumentElement();
        // The table is written as the first child of the graph, before the node.
        Element table = (Element) graph.getFirstChild();
        assertEquals("Table", table.getLocalName());
        assertEquals("Rows", table.getFirstChild().getLocalName());
        Element written = (Element) table.getNextSibling();
        assertEquals("n0", written.getAttribute("id"));
        assertEquals(1, written.getChildNodes().getLength(), "the table is not written twice");
        assertEquals("x", written.getTextContent());
        // The write leaves the context enabled.
        assertTrue(context.isEnabled());
    }
}
