package app.xml;

/**
 * Thrown when an element cannot be instantiated from its XML node.
 */
@SuppressWarnings("serial")
public class ElementInstantiationException extends XmlException {
}
