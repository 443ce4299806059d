package app.io;

import org.w3c.dom.Node;

import app.xml.NodeRequest;
import app.xml.ParseContext;

/**
 * Asks the handlers to read one XML node; the handler that reads it sets the result.
 */
public class DeserializationEvent extends NodeRequest {
    public DeserializationEvent(Node xmlNode, ParseContext context) {
        super(xmlNode, context);
    }

    public Node getXmlNode() {
        return getNode();
    }
}
