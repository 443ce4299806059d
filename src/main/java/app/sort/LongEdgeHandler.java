package app.sort;

import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * Splits the edges that span more than one layer into chains of dummy nodes, and restores them.
 */
interface LongEdgeHandler {
    void splitLongEdges(LayoutGraph graph, NodeMap layers, NodeMap dummyEdges);

    Node splitEdge(LayoutGraph graph, Edge edge, NodeMap layers, NodeMap dummyEdges);

    void restoreLongEdges(LayoutGraph graph, NodeMap layers, NodeMap dummyEdges);
}
