package app.xml;

/**
 * The context in which XML nodes are made.
 */
public interface XmlContext {
}
