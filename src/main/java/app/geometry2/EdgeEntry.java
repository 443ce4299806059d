package app.geometry2;

import graph.base.Record;

/**
 * An edge section of a graph record: it joins nodes of its graph section and reads into its edges.
 */
public class EdgeEntry extends GraphHolder {
    final Record record;
    final Object nodes;
    final Object edges;

    /**
     * The record and both maps are stored as given, shared rather than copied.
     */
    public EdgeEntry(Record record, Object nodes, Object edges) {
        this.record = record;
        this.nodes = nodes;
        this.edges = edges;
    }
}
