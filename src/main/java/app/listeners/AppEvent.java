package app.listeners;

import java.util.EventObject;

/**
 * The event handed to every AppEventListener callback; its source is whatever fired it.
 */
public class AppEvent extends EventObject {
    public AppEvent(Object source) {
        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
    }
}
