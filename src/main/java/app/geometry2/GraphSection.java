package app.geometry2;

import graph.base.Record;

/**
 * The graph section of a record: its nodes and edges are kept in its deduper.
 */
public class GraphSection extends LabeledElement {
    private final Record record;
    private final Deduper deduper = new Deduper();

    public GraphSection(Record record) {
        this.record = record;
        // Points the shared nodes and edges at the deduper's maps so that children fill them in
        // place.
        nodes = deduper.nodes;
        edges = deduper.edges;
    }
}
