package app.xml;

import org.w3c.dom.Node;

/**
 * An XML node paired with the handler that is to read it.
 */
public class NodeContext {
    private final Node node;
    private final NodeHandler handler;

    /**
     * Both values are fixed; to read another node, pair it in a new context.
     */
    public NodeContext(Node node, NodeHandler handler) {
        this.node = node;
        this.handler = handler;
    }

    public Node getNode() {
        return node;
    }

    public NodeHandler getHandler() {
        return handler;
    }
}
