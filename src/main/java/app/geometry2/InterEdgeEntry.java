package app.geometry2;

import graph.base.Record;

/**
 * An inter-edge section of a graph record: its ends are id paths into the section's nested graphs.
 */
public class InterEdgeEntry extends GraphHolder {
    final Record record;
    final Object edges;
    final GraphSection section;

    /**
     * Keeps the section because the inter-edge ends are id paths into its nested graphs.
     */
    public InterEdgeEntry(Record record, Object edges, GraphSection section) {
        this.record = record;
        this.edges = edges;
        this.section = section;
    }
}
