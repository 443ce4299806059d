package app.xml.parse;

import app.xml.ParseContext;
import app.xml.Port;
import graph.base.Edge;
import graph.base.Node;

/**
 * Makes the nodes, edges and ports of a graph being read.
 */
public interface NodeHandler {
    /**
     * This returns graph.base.Node, not the Node interface of this package.
     */
    Node createNode(ParseContext context);

    Edge createEdge(ParseContext context, Node source, Port sourcePort, Node target, Port targetPort);

    Port createPort(ParseContext context, Node node);
}
