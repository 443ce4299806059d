package app.xml.event;

/**
 * The context in which an event happened.
 */
public interface Context {
}
