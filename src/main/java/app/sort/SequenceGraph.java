package app.sort;

import core.graph.Node3;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeMap;

/**
 * A directed graph over nodes of a sequence; its nodes are numbered from 0 to nodeCount - 1.
 */
public interface SequenceGraph {
    Node3 createNode();

    Edge createEdge(Node3 source, Node3 target);

    void removeEdge(Edge edge);

    /**
     * An array indexed by node number needs exactly nodeCount() slots.
     */
    int nodeCount();

    EdgeCursor edges();

    EdgeMap createEdgeMap();
}
