/*
 * Tests EdgeGraphicsAdapter, which recognises data elements whose type attribute says
 * edgegraphics. Once enabled, it deserializes the data's first child element through the context's
 * handlers and stores the resulting edge in the record under the data entry.
 */
package app.graphml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.xml.GraphMLNamespaces;
import app.xml.Xml;
import app.xml.XmlBase;
import graph.base.Edge;
import graph.base.Graph;
import model.core.DataEntry;
import model.graph.Record;

class EdgeGraphicsAdapterTest {

    @Test
    void recognisesEdgeGraphicsDataByItsTypeAttribute() throws Exception {
        EdgeGraphicsAdapter adapter = new EdgeGraphicsAdapter();
        String type = GraphMLNamespaces.YFILES_PREFIX + ".type";
        // The prefixed attribute name matches even in upper case, the value nodegraphics is
        // rejected, and so is a data element without the attribute.
        assertTrue(adapter.isEdgeGraphics(Xml.parse("<data " + type.toUpperCase() + "='edgegraphics'/>")));
        assertFalse(adapter.isEdgeGraphics(Xml.parse("<data " + type + "='nodegraphics'/>")));
        assertFalse(adapter.isEdgeGraphics(Xml.parse("<data key='d0'/>")));
    }

    @Test
    void handsTheEdgeReadFromTheFirstChildElementToTheRecordOnceEnabled() throws Exception {
        Graph graph = new Graph();
        Edge edge = graph.createEdge(graph.createNode(), graph.createNode());
        Record record = new Record();
        DataEntry entry = new DataEntry() {
        };
        XmlBase context = new XmlBase(graph, record, entry);
        // The handler answers only for an element named Path, so the edge arrives only if the
        // adapter skips the text and comment nodes in front of it.
        context.addDeserializationHandler(event -> {
            if ("Path".equals(event.getXmlNode().getLocalName())) {
                event.setResult(edge);
            }
        });
        Element data = Xml.parse("<data>text<!-- c --><Path/><Other/></data>");
        EdgeGraphicsAdapter adapter = new EdgeGraphicsAdapter();
        adapter.handle(context, data);
        assertNull(record.getEdge(entry), "starts disabled");

        adapter.setEnabled(true);
        adapter.handle(context, data);
        assertSame(edge, record.getEdge(entry));
    }
}
