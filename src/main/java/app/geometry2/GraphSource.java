package app.geometry2;

import graph.base.Record;

/**
 * Builds the tree that reads the graph of a record.
 */
public interface GraphSource {
    BufferedStringWriter.Element create(Record record);
}
