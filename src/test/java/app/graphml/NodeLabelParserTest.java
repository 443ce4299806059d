/*
 * Round-trips node labels between LabelView and XML: NodeLabelSerializer writes a NodeLabel
 * element and NodeLabelParser reads it back into a label. The tests cover the model name and
 * position attributes, leaving out a border distance that was never set, and writing a custom
 * label model's parts after the text. They also cover how labels read while a group node view is
 * pending attach to that view with their border distance.
 */
package app.graphml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.output.SerializationEvent;
import app.output.WriteContext;
import app.output.XmlWriter;
import app.xml.ElementEvent;
import app.xml.ParseContext;
import app.xml.Xml;
import graph.base.Node;
import graph.view.LabelView;
import graph.view.ViewGraph;
import grouping.GroupNodeView;
import xml.yfiles.NodeLabelSerializer;

class NodeLabelParserTest {

    /**
     * Serializes the label into a fresh writer and returns the document's root element; the event
     * must report handled, since otherwise nothing was written.
     */
    static Element write(LabelView label) throws Exception {
        XmlWriter writer = new XmlWriter();
        SerializationEvent event = new SerializationEvent(label, writer, new WriteContext());
        new NodeLabelSerializer().writeModel(event);
        assertTrue(event.isHandled());
        return writer.getDocument().getDocumentElement();
    }

    /**
     * Parses the element under the given context and returns the first label the event collected.
     */
    static LabelView read(Element element, ParseContext context) throws Exception {
        ElementEvent event = new ElementEvent("test", context, element);
        new NodeLabelParser().parseNodeLabel(event);
        return event.getLabels().get(0);
    }

    @Test
    void writesANodeLabelAndReadsItBack() throws Exception {
        LabelView label = new LabelView();
        label.setText("A");
        // Model 1 and position 106 are written as the names sides and se, and reading maps them
        // back to the same numbers.
        label.setModel((byte) 1);
        label.setPosition((byte) 106);
        label.setAutoSizePolicy((byte) 2);
        label.setDistance(3.0);
        label.setVisible(false);
        Element element = write(label);
        assertEquals("NodeLabel", element.getLocalName());
        assertEquals("sides", element.getAttribute("modelName"));
        assertEquals("se", element.getAttribute("modelPosition"));

        LabelView back = read(element, new ParseContext(null));
        assertEquals("A", back.getText());
        assertEquals(1, back.getModel());
        assertEquals(106, back.getPosition());
        assertEquals(2, back.getAutoSizePolicy());
        // The distance set on the label is read back as its border distance.
        assertEquals(3.0, back.getBorderDistance());
        assertFalse(back.isVisible());
    }

    @Test
    void theDefaultDistanceIsLeftOutAndACustomModelWritesItsPartsAfterTheText() throws Exception {
        LabelView label = new LabelView();
        label.setText("B");
        // Model 127 is written as custom with no position, and the unset distance is omitted.
        label.setModel((byte) 127);
        label.setLabelModel("rows");
        label.setModelParameter("r0");
        Element element = write(label);
        assertEquals("custom", element.getAttribute("modelName"));
        assertFalse(element.hasAttribute("modelPosition"));
        assertFalse(element.hasAttribute("borderDistance"));
        // The children come in order: the label text, then the LabelModel element, with the model
        // parameter last.
        assertEquals("B", element.getFirstChild().getNodeValue());
        assertEquals("LabelModel", element.getFirstChild().getNextSibling().getLocalName());
        assertEquals("r0", element.getLastChild().getTextContent());
    }

    @Test
    void theFirstLabelOfAPendingGroupViewSitsOnItsBorder() throws Exception {
        ViewGraph graph = new ViewGraph();
        Node node = graph.createNode();
        GroupNodeView view = new GroupNodeView();
        ParseContext context = new ParseContext(graph);
        context.setCurrentElement(node);
        // Makes the group view the one being read for the current node, so parsed labels are added
        // to it.
        context.setProperty(ParseState.currentRealizerKey, view);
        Element element = Xml.parse("<y:NodeLabel xmlns:y='" + Xml.Y + "'>G</y:NodeLabel>");

        LabelView first = read(element, context);
        assertSame(first, view.getLabel(0));
        // The first label read onto the pending group view gets border distance 0, and a later one
        // gets 4.
        assertEquals(0.0, first.getBorderDistance());
        assertEquals(4.0, read(element, context).getBorderDistance());
        assertEquals(2, view.labelCount());
    }
}
