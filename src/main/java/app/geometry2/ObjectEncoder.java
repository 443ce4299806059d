package app.geometry2;

import java.io.IOException;

/**
 * Writes an object into the open section of a GML writer.
 */
public interface ObjectEncoder extends Element {
    void encode(Object o, GmlWriter writer) throws IOException;

    // The structured writers that encoders are handed are GML writers too.
    default void write(Object o, StructuredWriter writer) throws IOException {
        // A writer that is not a GmlWriter makes this cast throw ClassCastException.
        encode(o, (GmlWriter) writer);
    }
}
