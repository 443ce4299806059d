package app.xml.output;

import java.util.Collection;

import app.output.WriteContext;
import app.xml.XmlException;

/**
 * The definition of a key: its attributes and its default.
 */
public interface XmlSerializable {
    Collection getAttributes();

    void writeDefault(WriteContext context) throws XmlException;
}
