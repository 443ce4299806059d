/*
 * Base handler that answers a node request with handle's result when enabled.
 */
package app.xml;

import org.w3c.dom.Node;

public abstract class NodeHandler implements XmlListener {

	public void process(NodeRequest request) throws XmlException {
		// A disabled request keeps whatever result it already had.
		if (isEnabled(request)) {
		    request.setResult(handle(request.getNode(), request.getContext()));
		}
	}

	public abstract Object handle(Node node, ParseContext context) throws XmlException;

	public abstract boolean isEnabled(NodeRequest request);
	
}
