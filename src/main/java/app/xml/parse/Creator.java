package app.xml.parse;

import app.xml.Port;
import graph.base.Edge;
import graph.base.Record;

/**
 * Makes the nodes, edges and ports of a graph being read, from the creation properties that the
 * resolver holds.
 */
public interface Creator {
    /**
     * The overloads are picked by arity: one argument makes a node, two make a port, five make an
     * edge.
     */
    Record create(Deduper resolver);

    Edge create(Deduper resolver, Record source, Port sourcePort, Record target, Port targetPort);

    Port create(Deduper resolver, Record node);
}
