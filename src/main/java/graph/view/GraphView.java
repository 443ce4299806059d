package graph.view;

import graph.base.Edge;
import graph.base.Node;
import graph.base.Record;

/**
 * A graph that makes its nodes and edges together with their realizers, as the graph readers
 * fill it.
 */
public interface GraphView {
    Node createNode();

    Node createNodeAt(double x, double y);

    /**
     * The new node gets the realizer passed in.
     */
    Node createRealizedNode(NodeRealizer realizer);

    void setSize(Record node, double width, double height);

    Edge createEdge(Record source, Record target);

    /**
     * The new edge gets the realizer passed in.
     */
    Edge createEdge(Record source, Record target, EdgeRealizer realizer);

    void setRealizer(Node node, NodeRealizer realizer);

    void setRealizer(Edge edge, EdgeRealizer realizer);
}
