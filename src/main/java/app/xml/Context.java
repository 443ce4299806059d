package app.xml;

/**
 * Where the parts of a table layout are written, element by element.
 */
public interface Context {
    /**
     * Each start must be matched by a later writeEndElement call.
     */
    void writeStartElement(String localName, String namespaceURI);

    void writeEndElement();
}
