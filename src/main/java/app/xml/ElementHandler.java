package app.xml;

/**
 * Reads the label elements that element events announce.
 */
public interface ElementHandler {
}
