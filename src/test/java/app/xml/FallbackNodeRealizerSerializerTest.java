/*
 * Covers the shared FallbackNodeRealizerSerializer instance. It creates a new realizer by copying
 * the graph's default when the graph is a ViewGraph. It claims realizers only when the context's
 * ignore-unknown-realizers property is true, and it writes and reads only the realizer's box,
 * adding a comment that names the realizer's class.
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Comment;
import org.w3c.dom.Element;

import app.output.WriteContext;
import app.output.XmlWriter;
import graph.base.Graph;
import graph.view.NodeRealizer;
import graph.view.ViewGraph;

class FallbackNodeRealizerSerializerTest {

    static final FallbackNodeRealizerSerializer SERIALIZER = FallbackNodeRealizerSerializer.getInstance();
    /**
     * The property key is given as its full string, and setting it under this key is what changes
     * canHandle's answer.
     */
    static final String IGNORE = "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS";

    @Test
    void newRealizerIsACopyOfTheViewGraphsDefault() throws Exception {
        ViewGraph graph = new ViewGraph();
        graph.getDefaultNodeRealizer().setSize(30, 20);
        NodeRealizer realizer = SERIALIZER.createRealizerInstance(null, new ParseContext(graph));
        assertNotSame(graph.getDefaultNodeRealizer(), realizer);
        assertEquals(30, realizer.getWidth());
        assertEquals(20, realizer.getHeight());

        // For a plain Graph a fresh realizer comes back, with width 0, instead of a copy.
        NodeRealizer plain = SERIALIZER.createRealizerInstance(null, new ParseContext(new Graph()));
        assertEquals(0, plain.getWidth());
    }

    @Test
    void handlesRealizersOnlyWhenUnknownOnesAreIgnored() {
        WriteContext context = new WriteContext();
        assertFalse(SERIALIZER.canHandle(new NodeRealizer(), context));
        context.setProperty(IGNORE, Boolean.TRUE);
        assertTrue(SERIALIZER.canHandle(new NodeRealizer(), context));
    }

    @Test
    void writesTheBoxWithAFallbackNoteAndReadsTheBoxBack() throws Exception {
        NodeRealizer realizer = new NodeRealizer();
        realizer.setLocation(1, 2);
        realizer.setSize(3, 4);
        XmlWriter writer = new XmlWriter();
        // write fills an element that is already open, so the test opens the FallbackNodeRealizer
        // element first and later reads it back as the document root.
        writer.writeStartElement("FallbackNodeRealizer", Xml.Y);
        SERIALIZER.write(realizer, writer, new WriteContext());
        Element element = writer.getDocument().getDocumentElement();
        // The last child written is a comment naming the realizer's class.
        assertTrue(((Comment) element.getLastChild()).getData().contains(NodeRealizer.class.getName()));

        NodeRealizer read = new NodeRealizer();
        SERIALIZER.parse(read, element, new ParseContext(null));
        assertEquals(1, read.getX());
        assertEquals(2, read.getY());
        assertEquals(3, read.getWidth());
        assertEquals(4, read.getHeight());
    }
}
