package app.geometry2;

import java.io.IOException;

import graphml.ObjectWriter;
import graphml.XmlOutput;

/**
 * Writes an object as values of a structured writer.
 */
public interface Element extends ObjectWriter {
    void write(Object o, StructuredWriter writer) throws IOException;

    /**
     * The output passed here must also be a StructuredWriter, or the cast throws
     * ClassCastException.
     */
    default void write(Object o, XmlOutput output) throws IOException {
        write(o, (StructuredWriter) output);
    }
}
