package graphml;

import java.io.IOException;

/**
 * Writes an object to an output.
 */
public interface ObjectWriter {
    /**
     * The writer chooses the elements; output errors pass through as IOException.
     */
    void write(Object o, XmlOutput output) throws IOException;
}
