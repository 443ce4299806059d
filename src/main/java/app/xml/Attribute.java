package app.xml;

/**
 * An attribute of an element that a parser handles.
 */
public interface Attribute {
}
