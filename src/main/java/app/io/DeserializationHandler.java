package app.io;

import app.xml.parse.ParseException;

/**
 * Reads the XML nodes it knows and sets the result of their events.
 */
public interface DeserializationHandler {
    void handleDeserialization(DeserializationEvent event) throws ParseException;
}
