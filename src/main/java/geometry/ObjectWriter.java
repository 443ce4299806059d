/*
 * One method that writes an object within a given context and may fail with IOException.
 */
package geometry;

import java.io.IOException;

public interface ObjectWriter {
    void write(Object o, WriteContext context) throws IOException;
}
