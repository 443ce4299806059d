/*
 * Writes XML elements: open one, add double, boolean or text attributes, then close it.
 */
package app.io;

/**
 * Writes XML elements with their attributes.
 */
public interface XmlOutput {
    void startElement(String localName, String namespaceURI);

    void attribute(String name, double value);

    void attribute(String name, boolean value);

    void textAttribute(String name, String value);

    void endElement();
}
