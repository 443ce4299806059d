/*
 * Round-trips PolygonShape group state through GenericGroupNodeSerializer. The serializer writes
 * State and Insets child elements into an already open GenericGroupNode element and parses them
 * back into an existing shape. The State element carries autoResize, closed and the closed width
 * and height. Parsing sets only the attributes present, so anything left out keeps the shape's
 * current value.
 */
package app.xml;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Insets;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.layout3.PolygonShape;
import app.output.WriteContext;
import app.output.XmlWriter;

class GenericGroupNodeSerializerTest {

    /**
     * write expects its target element to be open already, hence the start element before the
     * call.
     */
    static Element write(PolygonShape group) throws Exception {
        XmlWriter writer = new XmlWriter();
        writer.writeStartElement("GenericGroupNode", Xml.Y);
        new GenericGroupNodeSerializer().write(group, new WriteContext(), writer);
        return writer.getDocument().getDocumentElement();
    }

    /**
     * Returns the first descendant in the Y namespace with that local name, or null if there is
     * none.
     */
    static Element child(Element parent, String name) {
        return (Element) parent.getElementsByTagNameNS(Xml.Y, name).item(0);
    }

    @Test
    void writesTheStateOfAGroupAndReadsItBack() throws Exception {
        PolygonShape group = new PolygonShape();
        group.setClosed(false);
        group.setAutoResize(true);
        group.setClosedHeight(50);
        group.setClosedWidth(80);
        group.setInsets(new Insets(1, 2, 3, 4));
        group.setBorderInsets(new Insets(5, 6, 7, 8));

        Element element = write(group);
        Element state = child(element, "State");
        assertEquals("true", state.getAttribute("autoResize"));
        assertEquals("false", state.getAttribute("closed"));
        assertEquals("50.0", state.getAttribute("closedHeight"));
        assertEquals("80.0", state.getAttribute("closedWidth"));
        // Insets(1, 2, 3, 4) is top, left, bottom, right, so left is 2; insets are written as
        // whole numbers, while closed sizes carry a decimal.
        assertEquals("2", child(element, "Insets").getAttribute("left"));

        PolygonShape read = new PolygonShape();
        new GenericGroupNodeSerializer().parse(read, element, new ParseContext(null));
        assertTrue(read.isAutoResize());
        assertFalse(read.isClosed());
        assertEquals(50, read.getClosedHeight());
        assertEquals(80, read.getClosedWidth());
        assertEquals(new Insets(1, 2, 3, 4), read.getInsets());
        assertEquals(new Insets(5, 6, 7, 8), read.getBorderInsets());
    }

    @Test
    void closedGroupWritesItsCurrentSizeAsClosedSize() throws Exception {
        PolygonShape group = new PolygonShape();
        group.setClosed(true);
        group.setClosedHeight(50);
        Element state = child(write(group), "State");
        // For a closed group the written closed size is its current height and width, not the
        // stored 50.
        assertEquals(String.valueOf(group.getHeight()), state.getAttribute("closedHeight"));
        assertEquals(String.valueOf(group.getWidth()), state.getAttribute("closedWidth"));
    }

    @Test
    void stateAttributesLeftOutKeepTheirValues() throws Exception {
        PolygonShape group = new PolygonShape();
        group.setClosedHeight(50);
        new GenericGroupNodeSerializer().parse(group, Xml.parse("<GenericGroupNode xmlns='" + Xml.Y
                + "'><State closed='TRUE' closedWidth='7'/></GenericGroupNode>"), new ParseContext(null));
        assertTrue(group.isClosed());
        assertEquals(7, group.getClosedWidth());
        assertEquals(50, group.getClosedHeight());
    }
}
