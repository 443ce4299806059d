/*
 * Round-trips style property sets through StylePropertiesIo. Writing turns each map entry into a
 * Property element named after its key, and values are written or read through the handlers
 * registered on the WriteContext and ParseContext. The tests supply those handlers as lambdas, so
 * each value's XML shape is fixed here. Reading returns a raw Map, and the
 * IGNORE_STYLE_PROPERTY_ERRORS flag on the parse context decides whether an unreadable property
 * throws or is dropped.
 */
package app.style;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.output.WriteContext;
import app.output.WriteException;
import app.output.XmlWriter;
import app.xml.ParseContext;
import app.xml.Xml;
import app.xml.XmlException;

class StylePropertiesIoTest {

    @Test
    void writesAValueWithoutConverterAsContentAndReadsItBack() throws Exception {
        Element fill = Xml.parse("<Fill color='red'/>");
        XmlWriter writer = new XmlWriter();
        StylePropertiesIo.writeStyleProperties(Map.of("fill", fill).entrySet(), writer, new WriteContext());
        Element properties = writer.getDocument().getDocumentElement();
        Element property = (Element) properties.getFirstChild();
        assertEquals("fill", property.getAttribute("name"));
        // An Element value goes in as the Property's child as it is, without a class attribute.
        assertFalse(property.hasAttribute("class"));
        assertEquals("red", ((Element) property.getFirstChild()).getAttribute("color"));

        ParseContext context = new ParseContext(null);
        // Reading needs a handler to turn the child back into a value; this one maps the Fill
        // element to its color text, so the expected map holds "red" rather than the element.
        context.addDeserializationHandler(event -> event.setResult(
                ((Element) event.getXmlNode()).getAttribute("color")));
        Map read = StylePropertiesIo.readStyleProperties(properties, context);
        assertEquals(Map.of("fill", "red"), read);
    }

    @Test
    void serializesAValueWithoutConverterAsAChildElementAndReadsItBack() throws Exception {
        Set properties = Map.of("corner", new Point(3, 4)).entrySet();
        // With no serialization handler on the context, the Point has no way to be written and the
        // call throws.
        assertThrows(WriteException.class,
                () -> StylePropertiesIo.writeStyleProperties(properties, new XmlWriter(), new WriteContext()));

        XmlWriter writer = new XmlWriter();
        WriteContext out = new WriteContext();
        out.addSerializationHandler(event -> {
            Point point = (Point) event.getItem();
            event.getWriter().element("Point", null).attribute("x", "" + point.x).attribute("y", "" + point.y).build();
            // Marking the event handled is what tells the writer the value was written.
            event.setHandled(true);
        });
        StylePropertiesIo.writeStyleProperties(properties, writer, out);

        ParseContext in = new ParseContext(null);
        in.addDeserializationHandler(event -> {
            Element point = (Element) event.getXmlNode();
            event.setResult(new Point(Integer.parseInt(point.getAttribute("x")), Integer.parseInt(point.getAttribute("y"))));
        });
        assertEquals(Map.of("corner", new Point(3, 4)),
                StylePropertiesIo.readStyleProperties(writer.getDocument().getDocumentElement(), in));
    }

    @Test
    void anEmptySetWritesNothing() throws Exception {
        XmlWriter writer = new XmlWriter();
        StylePropertiesIo.writeStyleProperties(Set.of(), writer, new WriteContext());
        // No entries means not even the enclosing element is created, so the document has no root.
        assertNull(writer.getDocument().getDocumentElement());
    }

    @Test
    void aPropertyThatCannotBeDeserializedFailsUnlessErrorsAreIgnored() throws Exception {
        Element properties = Xml.parse("<StyleProperties><Property name='a'><X/></Property>"
                + "<Property><X/></Property></StyleProperties>");
        ParseContext context = new ParseContext(null);
        assertThrows(XmlException.class, () -> StylePropertiesIo.readStyleProperties(properties, context));
        // With the flag set, both properties are skipped rather than stored, so the map comes back
        // empty; the second one also lacks a name attribute.
        context.setProperty(StylePropertiesIo.IGNORE_STYLE_PROPERTY_ERRORS, true);
        assertTrue(StylePropertiesIo.readStyleProperties(properties, context).isEmpty());
    }
}
