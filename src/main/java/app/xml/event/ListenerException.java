package app.xml.event;

import app.xml.XmlException;

/**
 * Thrown by a listener that fails to handle an event.
 */
@SuppressWarnings("serial")
public class ListenerException extends XmlException {
}
