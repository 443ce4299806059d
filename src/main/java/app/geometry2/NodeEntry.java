package app.geometry2;

import graph.base.Record;

/**
 * A node section of a graph record: it reads into the nodes of its graph section; the builder makes
 * the sections of the graphs nested in it.
 */
public class NodeEntry extends GraphHolder {
    final Record record;
    final Object nodes;
    final GraphSection section;
    final GraphBuilder builder;

    /**
     * Keeps the section and builder so that graphs nested in the node can be made under the same
     * section.
     */
    public NodeEntry(Record record, Object nodes, GraphSection section, GraphBuilder builder) {
        this.record = record;
        this.nodes = nodes;
        this.section = section;
        this.builder = builder;
    }
}
