package app.xml;

/**
 * Processes requests to read an XML node.
 */
public interface XmlListener {
}
