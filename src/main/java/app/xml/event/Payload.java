package app.xml.event;

/**
 * What an event carries.
 */
public interface Payload {
}
