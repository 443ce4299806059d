/*
 * Round-trips single values through UserDataConverter with a StringConverter. write produces a
 * UserData element holding the value's class name and its string form, and read uses the class
 * attribute to turn the value text back into an object. The IGNORE_ERRORS_KEY property, set on
 * either context, turns conversion failures into no output: nothing is written, or null is read.
 */
package app.xml.graphml;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.io.UserDataException;
import app.output.WriteContext;
import app.output.XmlWriter;
import app.xml.ParseContext;
import app.xml.Xml;
import app.xml.XmlException;
import common.util.StringConverter;

class UserDataConverterTest {

    static final StringConverter CONVERTER = new StringConverter();

    @Test
    void writesUserDataWithItsClassAndReadsItBack() throws Exception {
        XmlWriter writer = new XmlWriter();
        UserDataConverter.write(5, writer, new WriteContext(), CONVERTER);
        Element data = writer.getDocument().getDocumentElement();
        assertEquals("UserData", data.getLocalName());
        assertEquals("java.lang.Integer", data.getAttribute("class"));
        assertEquals("5", data.getAttribute("value"));
        // The class attribute lets read bring back an Integer rather than the string "5".
        assertEquals(5, UserDataConverter.read(data, new ParseContext(null), CONVERTER));
    }

    @Test
    void conversionErrorsFailUnlessTheyAreIgnored() throws Exception {
        WriteContext settings = new WriteContext();
        XmlWriter writer = new XmlWriter();
        // The converter cannot write a plain Object, so write throws.
        assertThrows(XmlException.class, () -> UserDataConverter.write(new Object(), writer, settings, CONVERTER));
        settings.setProperty(UserDataConverter.IGNORE_ERRORS_KEY, true);
        UserDataConverter.write(new Object(), writer, settings, CONVERTER);
        // With errors ignored, the failed write adds no element at all.
        assertNull(writer.getDocument().getDocumentElement());

        Element unknown = Xml.parse("<UserData class='no.such.Type' value='1'/>");
        Element bad = Xml.parse("<UserData class='java.lang.Integer' value='x'/>");
        ParseContext context = new ParseContext(null);
        assertThrows(UserDataException.class, () -> UserDataConverter.read(unknown, context, CONVERTER));
        // An unknown class name and a value that does not parse as the named class both throw
        // UserDataException.
        assertThrows(UserDataException.class, () -> UserDataConverter.read(bad, context, CONVERTER));
        context.setProperty(UserDataConverter.IGNORE_ERRORS_KEY, true);
        assertNull(UserDataConverter.read(bad, context, CONVERTER));
    }
}
