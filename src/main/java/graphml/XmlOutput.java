package graphml;

import java.io.IOException;

import app.geometry2.EntryOutput;
import app.geometry2.GmlWriter;
import app.geometry2.GraphWriter;
import app.geometry2.Output;
import app.geometry2.StructuredWriter;

/**
 * A tree of elements with keyed values, as GML and XGML write it; it takes the values of every GML
 * encoder.
 */
public interface XmlOutput extends GmlWriter, StructuredWriter, GraphWriter, EntryOutput, Output {
    void writeAttribute(String key, String value) throws IOException;

    /**
     * Every start element needs a matching end element, or the tree stays open.
     */
    void writeStartElement(String name) throws IOException;

    void writeEndElement() throws IOException;
}
