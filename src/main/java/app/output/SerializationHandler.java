package app.output;

/**
 * Writes the items it knows and marks their events handled.
 */
public interface SerializationHandler {
    /**
     * Must call setHandled(true) on the event for every item it writes.
     */
    void handleSerialization(SerializationEvent event);
}
