package app.xml;

import app.parser.XmlParseException;

/**
 * Reads the label elements that element events announce.
 */
public interface ElementHandler {
    void parseNodeLabel(ElementEvent event) throws XmlParseException;
}
