package app.xml.parser;

/**
 * Reads the values of a GraphML key: its default from the key element, and the data elements.
 */
public interface InputHandler {
}
