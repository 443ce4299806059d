package app.io;

import org.w3c.dom.Node;

import app.xml.ParseContext;

/**
 * Asks the handlers to read one XML node; the handler that reads it sets the result.
 */
public class DeserializationEvent {
    private final Node xmlNode;
    private final ParseContext context;
    private Object result;

    public DeserializationEvent(Node xmlNode, ParseContext context) {
        this.xmlNode = xmlNode;
        this.context = context;
    }

    public Node getXmlNode() {
        return xmlNode;
    }

    public ParseContext getContext() {
        return context;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
