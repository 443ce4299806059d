package xml.output;

import app.io.SerializationException;
import app.output.SerializationEvent;

/**
 * Writes the items it knows and marks their events handled.
 */
public interface XmlSerializer {
    void writeModel(SerializationEvent event) throws SerializationException;
}
