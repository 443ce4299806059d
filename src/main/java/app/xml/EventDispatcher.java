package app.xml;

/**
 * Hands events to the listeners added to it, one dispatch method per kind of event.
 */
public interface EventDispatcher {
}
