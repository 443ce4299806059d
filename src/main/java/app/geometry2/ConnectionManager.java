package app.geometry2;

import java.io.IOException;

/**
 * Writes an item of a graph hierarchy into the open section of a graph writer.
 */
public interface ConnectionManager {
    void build(Object item, GraphWriter writer) throws IOException;
}
