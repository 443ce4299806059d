package app.xml.input;

import app.xml.ParseContext;
import app.xml.Port;
import app.xml.parse.Creator;
import app.xml.parse.NodeHandler;
import graph.base.Edge;
import graph.base.Node;

/**
 * The plain factory: nodes, edges and ports as NodeCreator's create methods make them, from the
 * creation properties alone.
 */
public class DefaultNodeHandler implements NodeHandler {
    // Given this handler as its factory, so that no further DefaultNodeHandler is made.
    private final Creator creator = new NodeCreator(this);

    // The records of a graph view are its nodes.
    public Node createNode(ParseContext context) {
        // The cast throws ClassCastException if the creator returns anything but a Node.
        return (Node) creator.create(context);
    }

    public Edge createEdge(ParseContext context, Node source, Port sourcePort, Node target, Port targetPort) {
        return creator.create(context, source, sourcePort, target, targetPort);
    }

    public Port createPort(ParseContext context, Node node) {
        // The creator's overload is chosen by the argument list: context and node alone make a
        // port.
        return creator.create(context, node);
    }
}
