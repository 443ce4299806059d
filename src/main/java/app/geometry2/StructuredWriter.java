package app.geometry2;

import java.io.IOException;

/**
 * Writes keyed values and lists of them. A list is closed by two calls of end: the first closes its
 * item, the second the list.
 */
public interface StructuredWriter {
    void writeString(String key, String value) throws IOException;

    void writeInt(String key, int value) throws IOException;

    void beginList(String name) throws IOException;

    /**
     * Each call closes the innermost open item or list.
     */
    void end() throws IOException;
}
