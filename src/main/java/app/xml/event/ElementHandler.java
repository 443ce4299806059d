package app.xml.event;

/**
 * Handles an element that an element event announces.
 */
public interface ElementHandler {
}
