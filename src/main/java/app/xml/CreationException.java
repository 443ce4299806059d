package app.xml;

/**
 * Thrown when an element cannot be made from its XML node.
 */
@SuppressWarnings("serial")
public class CreationException extends XmlException {
}
