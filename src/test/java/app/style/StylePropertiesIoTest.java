package app.style;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.output.WriteContext;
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
        assertFalse(property.hasAttribute("class"));
        assertEquals("red", ((Element) property.getFirstChild()).getAttribute("color"));

        ParseContext context = new ParseContext(null);
        context.addDeserializationHandler(event -> event.setResult(
                ((Element) event.getXmlNode()).getAttribute("color")));
        Map read = StylePropertiesIo.readStyleProperties(properties, context);
        assertEquals(Map.of("fill", "red"), read);
    }

    @Test
    void anEmptySetWritesNothing() throws Exception {
        XmlWriter writer = new XmlWriter();
        StylePropertiesIo.writeStyleProperties(Set.of(), writer, new WriteContext());
        assertNull(writer.getDocument().getDocumentElement());
    }

    @Test
    void aPropertyThatCannotBeDeserializedFailsUnlessErrorsAreIgnored() throws Exception {
        Element properties = Xml.parse("<StyleProperties><Property name='a'><X/></Property>"
                + "<Property><X/></Property></StyleProperties>");
        ParseContext context = new ParseContext(null);
        assertThrows(XmlException.class, () -> StylePropertiesIo.readStyleProperties(properties, context));
        context.setProperty(StylePropertiesIo.IGNORE_STYLE_PROPERTY_ERRORS, true);
        assertTrue(StylePropertiesIo.readStyleProperties(properties, context).isEmpty());
    }
}
