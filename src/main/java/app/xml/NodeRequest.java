package app.xml;

import org.w3c.dom.Node;

/**
 * A request to read one XML node; the listener that reads it sets the result.
 */
public class NodeRequest {
    private final Node node;
    private final ParseContext context;
    /**
     * Null until a listener calls setResult.
     */
    private Object result;

    public NodeRequest(Node node, ParseContext context) {
        this.node = node;
        this.context = context;
    }

    public Node getNode() {
        return node;
    }

    public ParseContext getContext() {
        return context;
    }

    public Object getResult() {
        return result;
    }

    /**
     * A later call replaces an earlier result.
     */
    public void setResult(Object result) {
        this.result = result;
    }
}
