/*
 * Covers FallbackEdgeRealizerSerializer. It writes an edge realizer's path into an already open
 * element, adds a trailing comment naming the realizer's class, and parses the path back into an
 * existing realizer. Its createRealizerInstance copies a ViewGraph's default edge realizer and
 * gives a realizer without bends for a plain Graph.
 */
package app.xml.io;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.output.WriteContext;
import app.output.XmlWriter;
import app.xml.ParseContext;
import app.xml.Xml;
import graph.base.Graph;
import graph.geom.Point;
import graph.view.EdgeRealizer;
import graph.view.ViewGraph;

class FallbackEdgeRealizerSerializerTest {

    static final FallbackEdgeRealizerSerializer SERIALIZER = FallbackEdgeRealizerSerializer.getInstance();

    @Test
    void writesThePathWithAFallbackNoteAndReadsThePathBack() throws Exception {
        EdgeRealizer realizer = new EdgeRealizer();
        realizer.setSourcePoint(new Point(1, 2));
        realizer.addPoint(5, 6);
        XmlWriter writer = new XmlWriter();
        writer.writeStartElement("FallbackEdgeRealizer", Xml.Y);
        SERIALIZER.write(realizer, writer, new WriteContext());
        Element element = writer.getDocument().getDocumentElement();
        // The note is the element's last child and names the realizer's class.
        assertTrue(element.getLastChild().getNodeValue().contains(EdgeRealizer.class.getName()));
        assertEquals(Node.COMMENT_NODE, element.getLastChild().getNodeType());

        EdgeRealizer read = new EdgeRealizer();
        // A bend set beforehand shows that parsing replaces the bend list rather than adding to
        // it: only (5, 6) remains.
        read.addPoint(9, 9);
        SERIALIZER.parse(read, element, new ParseContext(null));
        assertEquals(new Point(1, 2), read.getSourcePoint());
        assertEquals(1, read.pointCount());
        assertEquals(new Point(5, 6), read.getPoint(0));
    }

    @Test
    void copiesTheDefaultRealizerOfAViewGraph() throws Exception {
        ViewGraph graph = new ViewGraph();
        graph.getDefaultEdgeRealizer().addPoint(3, 4);
        EdgeRealizer copy = SERIALIZER.createRealizerInstance(null, new ParseContext(graph));
        // The copy is a separate object that still has the default's bend at (3, 4).
        assertNotSame(graph.getDefaultEdgeRealizer(), copy);
        assertEquals(new Point(3, 4), copy.getPoint(0));
        assertEquals(0, SERIALIZER.createRealizerInstance(null, new ParseContext(new Graph())).pointCount());
    }
}
