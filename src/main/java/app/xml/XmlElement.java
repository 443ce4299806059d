package app.xml;

/**
 * An element of an XML model.
 */
public interface XmlElement {
}
