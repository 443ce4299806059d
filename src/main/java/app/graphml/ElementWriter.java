package app.graphml;

import app.output.XmlWriter;

/**
 * Writes one element as a document of its own: addNamespace opens it, finish closes it.
 */
class ElementWriter extends XmlWriter {
    /**
     * The namespace goes onto the start element; finish must follow to close it.
     */
    void addNamespace(String localName, String namespaceURI) {
        writeStartElement(localName, namespaceURI);
    }

    void finish() {
        writeEndElement();
    }
}
