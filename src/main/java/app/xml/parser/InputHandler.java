package app.xml.parser;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.xml.ParseContext;
import app.xml.parse.ParseException;

/**
 * Reads the values of a GraphML key: its default from the key element, and the data elements.
 */
public interface InputHandler {
    void read(ParseContext context, Element element) throws ParseException;

    void readData(ParseContext context, Node node) throws ParseException;

    void applyDefault(ParseContext context) throws ParseException;
}
