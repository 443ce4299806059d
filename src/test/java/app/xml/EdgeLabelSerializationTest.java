/*
 * Round-trips edge labels through EdgeLabelModel, which writes them, and EdgeLabelParser, which
 * reads them. The write and read helpers each drive one handler with a single event and hand back
 * what it produced, so a null result means the handler let the input pass. Reading attaches the
 * new label to an edge view when the ParseContext carries one under ParserKeys.EDGE_VIEW, and a
 * free_offset label then gets its model parameter from the point where the path leaves the source
 * node's box.
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.io.DeserializationEvent;
import app.output.SerializationEvent;
import app.output.WriteContext;
import app.output.XmlWriter;
import graph.base.Edge;
import graph.base.Node;
import graph.geom.Point;
import graph.view.EdgeLabel;
import graph.view.EdgeView;
import graph.view.ViewGraph;

class EdgeLabelSerializationTest {

    static Element write(Object item) {
        XmlWriter writer = new XmlWriter();
        SerializationEvent event = new SerializationEvent(item, writer, new WriteContext());
        new EdgeLabelModel().handleSerialization(event);
        // The handler must claim exactly the EdgeLabel items; for anything else the writer stays
        // empty and the returned root is null.
        assertEquals(item instanceof EdgeLabel, event.isHandled());
        return writer.getDocument().getDocumentElement();
    }

    static Object read(org.w3c.dom.Node node, ParseContext context) throws Exception {
        DeserializationEvent event = new DeserializationEvent(node, context);
        new EdgeLabelParser().handleDeserialization(event);
        return event.getResult();
    }

    @Test
    void writesAnEdgeLabelAndReadsItBack() throws Exception {
        EdgeLabel label = new EdgeLabel();
        label.setModel((byte) 1);
        label.setPosition((byte) 2);
        label.setPreferredPlacement((byte) 3);
        label.setDistance(2);
        label.setRatio(0.5);
        label.setText("a");

        Element element = write(label);
        assertEquals("EdgeLabel", element.getLocalName());
        assertEquals(Xml.Y, element.getNamespaceURI());
        // Numbers are written in double form, so a distance of 2 appears as "2.0".
        assertEquals("2.0", element.getAttribute("distance"));
        assertEquals("a", element.getTextContent());

        EdgeLabel read = (EdgeLabel) read(element, new ParseContext(new ViewGraph()));
        assertEquals(1, read.getModel());
        assertEquals(2, read.getModelPosition());
        assertEquals(3, read.getPreferredPlacement());
        assertEquals(2, read.getDistance());
        assertEquals(0.5, read.getRatio());
        assertEquals("a", read.getText());
        // The context has no edge view property, so the label stays unattached.
        assertNull(read.getEdgeView());
    }

    @Test
    void freeLabelOfAnEdgeStandsAtItsOffsetFromTheSourceIntersection() throws Exception {
        // source box 60..100 x 20..60, target centre (200, 40): the path leaves the box at (100, 40)
        ViewGraph g = new ViewGraph();
        Node source = g.createNode();
        Node target = g.createNode();
        g.setLocation(source, 60, 20);
        g.setSize(source, 40, 40);
        g.setLocation(target, 190, 30);
        g.setSize(target, 20, 20);
        Edge edge = g.createEdge(source, target);
        EdgeView view = g.getEdgeView(edge);
        ParseContext context = new ParseContext(g);
        context.setCurrentElement(edge);
        context.setProperty(ParserKeys.EDGE_VIEW, view);

        EdgeLabel label = (EdgeLabel) read(Xml.parse("<EdgeLabel xmlns='" + Xml.Y
                + "' modelName='free_offset' x='5' y='-10'>b</EdgeLabel>"), context);
        assertSame(view, label.getEdgeView());
        assertEquals(1, view.labelCount());
        // The path leaves the source box at (100, 40); adding the offset (5, -10) gives (105, 30).
        assertEquals(new Point(105, 30), label.getModelParameter());

        Element written = write(label);
        assertEquals("free_offset", written.getAttribute("modelName"));
        // What is written back is the stored offset, not the absolute point (105, 30).
        assertEquals("5.0", written.getAttribute("x"));
        assertEquals("-10.0", written.getAttribute("y"));
    }

    @Test
    void leavesOtherElementsItemsAndUnknownNamesAlone() throws Exception {
        ParseContext context = new ParseContext(null);
        // An element in the Y namespace with another name, and an EdgeLabel in no namespace, both
        // yield no result.
        assertNull(read(Xml.parse("<NodeLabel xmlns='" + Xml.Y + "'/>"), context));
        assertNull(read(Xml.parse("<EdgeLabel/>"), context));
        // A plain string is not an EdgeLabel, so nothing is written.
        assertNull(write("not a label"));

        EdgeLabel label = (EdgeLabel) read(Xml.parse("<EdgeLabel xmlns='" + Xml.Y
                + "' modelName='none' preferredPlacement='none'/>"), context);
        // The name none maps to 0 for both the model and the preferred placement.
        assertEquals(0, label.getModel());
        assertEquals(0, label.getPreferredPlacement());
    }
}
