/*
 * Writes integer attributes into named sections that beginSection opens and endSection closes.
 */
package app.geometry2;

import java.io.IOException;

public interface GraphWriter {
    void writeAttribute(String key, int value) throws IOException;

    void beginSection(String name) throws IOException;

    void endSection() throws IOException;
}
