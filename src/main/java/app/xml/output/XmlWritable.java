package app.xml.output;

import app.output.WriteContext;
import app.xml.XmlException;

/**
 * Writes the data of the current item, unless it is the default.
 */
public interface XmlWritable {
    boolean isDefaultValue(WriteContext context) throws XmlException;

    void writeValue(WriteContext context) throws XmlException;
}
