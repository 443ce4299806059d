package app.xml.event;

/**
 * Receives listener events.
 */
public interface Listener {
    /**
     * Report failure by throwing; mark success with event.setHandled(true).
     */
    void onEvent(ListenerEvent event) throws ListenerException;
}
