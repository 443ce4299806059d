package app.xml;

import org.w3c.dom.Node;

public abstract class XmlNodeMatcher extends BaseNodeMatcher
{
    public abstract String namespaceOf(NodeHandler handler);
    public abstract String nameOf(NodeHandler handler);
    
    
    public boolean accepts(NodeHandler handler)
    { 
    	return true; // accepts every handler by default
    }
    
    
    /***********************************************************************
    *
    * Compares the context's node with the name and namespace of its handler.
    *
    **********************************************************************/
    
    public boolean matches(NodeContext context)
    { 
        Node node = context.getNode();

        // A context without a node never matches, so the handler is never consulted.
        if (node == null)
        	return false;
        	
            NodeHandler handler = context.getHandler();
            String nodeNamespace = node.getNamespaceURI();
            String handlerNamespace = namespaceOf(handler);
	    	
            // An element with the handler's name and no namespace matches only when the handler's
            // namespace is null. Every other case compares the node's namespace with the
            // handler's, and a node without a namespace does not match there.
            return (accepts(handler) && node.getNodeType() != Node.ELEMENT_NODE
	        || !node.getNodeName().equals(nameOf(handler))
	        || nodeNamespace != null)
	        ? nodeNamespace != null && nodeNamespace.equals(handlerNamespace)
	        : handlerNamespace == null;
    }
}
