package app.xml;

import java.util.EventObject;

/**
 * An event that a dispatcher hands to its listeners.
 */
@SuppressWarnings("serial")
public class Event extends EventObject {
    public Event(Object source) {
        // EventObject rejects a null source, so every event needs one.
        super(source);
    }
}
